/*
 * Maps int keys to objects by open addressing, probing eight slots at a time through a long[]
 * holding one control byte per slot. A byte of 128 marks an empty slot, 254 a removed slot and 255
 * the end sentinel, while values below 128 hold seven hash bits of a full slot. findInsertIndex
 * finds a key or claims a slot for it, first rehashing in place or growing when no free room is
 * left; put then stores into that slot. get finds a key, removes it through removeAt and returns
 * its value, or null when the key is missing.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectHashMap extends AbstractIntMap
{
	/**
	 * Only claiming an empty slot lowers it; removals never raise it.
	 */
	public int growthLeft;

	public IntObjectHashMap()
	{
		this(6);
	}

	public IntObjectHashMap(int capacity)
	{
		this.control = HashUtils.EMPTY_CONTROL;
		this.keys = EmptyArrays.INT_ARRAY;
		this.values = Defaults.EMPTY_VALUES;
		if (capacity < 0)
		{
			Assertions.fail("Capacity must be a positive value.");
			throw null;
		}
		this.allocate(HashUtils.allocateCapacity(capacity));
	}

	public final void clear()
	{
		size = 0;
		if (this.control != HashUtils.EMPTY_CONTROL)
		{
			ArrayUtils.fillLong(this.control, -9187201950435737472L);
			long[] control = this.control;
			control[this.capacity >> 3] = control[this.capacity >> 3] &
				~(255L << ((this.capacity & 7) << 3)) | 255L << ((this.capacity & 7) << 3);
		}
		ArrayUtils.clearRange(this.values, 0, this.capacity);
		this.growthLeft = HashUtils.loadLimit(this.capacity) - this.size;
	}

	public final int findInsertIndex(int key)
	{
		// h1 picks the starting slot, and h2, the low seven bits, is the byte stored in control
		// for quick matching.
		int hash = Integer.hashCode(key) * -862048943;
		int hash2 = hash ^ hash << 16;
		int h1 = hash2 >>> 7;
		int h2 = hash2 & 127;
		int offset = h1 & this.capacity;
		int step = 0;
		while (true)
		{
			// Reads eight control bytes starting at slot offset, joining two words when offset is
			// not a multiple of 8. The final mask zeroes the second word when offset is aligned,
			// since a Java shift by 64 acts as a shift by 0.
			long group = this.control[offset >> 3] >>> ((offset & 7) << 3) | this.control[(offset >> 3) + 1] << -(offset << 3) & -(long) ((offset & 7) << 3) >> 63;
			long match = h2 * 72340172838076673L ^ group;
			// Sets the high bit of each byte equal to h2; a stray hit is harmless because keys are
			// compared next.
			long matchMask = match - 72340172838076673L & ~match & -9187201950435737472L;
			while (matchMask != 0L)
			{
				int index = offset + (Long.numberOfTrailingZeros(matchMask) >> 3) & this.capacity;
				if (this.keys[index] == key)
				{
					return index;
				}
				matchMask &= matchMask - 1L;
			}
			// True only if some byte is exactly 128: an empty slot ends the probe chain, so the
			// key is absent.
			if ((group & ~(group << 6) & -9187201950435737472L) != 0L)
			{
				break;
			}
			// The step grows by 8 each round, so groups are visited at +8, +24, +48 and so on,
			// wrapped by the capacity mask.
			step += 8;
			offset = offset + step & this.capacity;
		}
		int index;
		int oldCapacity;
		index = this.findFirstAvailableSlot(h1);
		// A removed slot is reused without needing room; only claiming an empty slot while
		// growthLeft is zero forces a rehash.
		if (this.growthLeft == 0 && (this.control[index >> 3] >> ((index & 7) << 3) & 255L) != 254L)
		{
			// Rehashes in place when size*32 <= capacity*25. For example, capacity 15 with 11
			// entries gives 352 <= 375 and only clears removed slots, while 12 entries give 384
			// and the table grows.
			if (this.capacity > 8 && Long.compareUnsigned((long) this.size << 5, (long) this.capacity * 25L) <= 0)
			{
				long[] control = this.control;
				oldCapacity = this.capacity;
				int[] keys = this.keys;
				Object[] values = this.values;
				int groups = oldCapacity + 7 >> 3;
				for (int i0 = 0; i0 < groups; i0++)
				{
					long cur0 = control[i0];
					long presence0 = cur0 & -9187201950435737472L;
					// Per byte, a full slot becomes 254 and an empty or removed slot becomes 128,
					// with no carry between bytes, so 254 now marks entries still to be placed.
					long newPresence = ~presence0 + (presence0 >>> 7) & -72340172838076674L;
					control[i0] = newPresence;
				}
				int mirror = ArrayUtils.mirrorIndex(control);
				control[mirror - 1] = control[mirror - 1] & 72057594037927935L | -72057594037927936L;
				control[mirror] = control[0];
				for (int i0 = 0; i0 != oldCapacity; )
				{
					if ((control[i0 >> 3] >> ((i0 & 7) << 3) & 255L) != 128L && (control[i0 >> 3] >> ((i0 & 7) << 3) & 255L) == 254L)
					{
						int rehash;
						rehash = Integer.hashCode(keys[i0]) * -862048943;
						rehash = rehash ^ rehash << 16;
						int hashcode;
						hashcode = rehash;
						int what = hashcode >>> 7;
						int pos = this.findFirstAvailableSlot(what);
						int cap = oldCapacity;
						int probe_position = what & cap;
						// Probe group numbers are taken relative to the key's start; if the best
						// slot falls in the same group, the entry stays put.
						int better_probe_index = (pos - probe_position & cap) / 8;
						int orig_probe_index = (i0 - probe_position & cap) / 8;
						if (better_probe_index == orig_probe_index)
						{
							control[i0 >> 3] = control[i0 >> 3] & ~(255L << ((i0 & 7) << 3)) | (long) (hashcode & 127) << ((i0 & 7) << 3);
							control[control.length - 1] = control[0] & 72057594037927935L | -9223372036854775808L;
							i0++;
							continue;
						}
						// The target is empty, so the entry moves there and its old slot is freed.
						if (((control[pos >> 3] >> ((pos & 7) << 3)) & 255L) == 128L)
						{
							control[pos >> 3] = control[pos >> 3] & ~(255L << ((pos & 7) << 3)) | (long) (hashcode & 127) << ((pos & 7) << 3);
							control[i0 >> 3] = control[i0 >> 3] & ~(255L << ((i0 & 7) << 3)) | (-128L & 255L) << ((i0 & 7) << 3);
							keys[pos] = keys[i0];
							(keys)[i0] = 0;
							(values)[pos] = (values)[i0];
							(values)[i0] = null;
						} else
						{
							(control)[pos >> 3] = (control)[pos >> 3] & ~(255L << ((pos & 7) << 3)) | (long) (hashcode & 127) << ((pos & 7) << 3);
							int tmp = keys[pos];
							(keys)[pos] = (keys)[i0];
							(keys)[i0] = tmp;
							Object tmp1 = (values)[pos];
							(values)[pos] = (values)[i0];
							(values)[i0] = tmp1;
							// The target held another unplaced entry, so the two are swapped and
							// i0 is revisited to place the entry just swapped in.
							i0--;
						}
						control[control.length - 1] = control[0] & 72057594037927935L | -9223372036854775808L;
					}
					i0++;
				}
				this.growthLeft = HashUtils.loadLimit(this.capacity) - this.size;
			} else
			{
				int newCapacity = HashUtils.nextCapacity(this.capacity);
				long[] oldControl = this.control;
				int[] oldKeys = this.keys;
				Object[] oldValues = this.values;
				oldCapacity = this.capacity;
				// allocate keeps size, so growthLeft comes out as the new load limit minus the
				// current entries.
				this.allocate(newCapacity);
				long[] control0 = this.control;
				int[] keys0 = this.keys;
				Object[] values0 = this.values;
				int capacity0 = this.capacity;
				for (int i0 = 0; i0 < oldCapacity; i0++)
				{
					// Only full slots are copied. Keys are unique, so each goes straight into the
					// first free slot without comparison.
					if ((oldControl[i0 >> 3] >> ((i0 & 7) << 3) & 255L) < 128L)
					{
						int k = oldKeys[i0];
						int rehash;
						rehash = Integer.hashCode(k) * -862048943;
						rehash = rehash ^ rehash << 16;
						int hashcode = rehash;
						int idx = this.findFirstAvailableSlot(hashcode >>> 7);
						control0[idx >> 3] = control0[idx >> 3] & ~(255L << ((idx & 7) << 3)) | (long) (hashcode & 127) << ((idx & 7) << 3);
						control0[(((idx - 7) & capacity0) + (capacity0 & 7)) >> 3] = control0[idx >> 3];
						keys0[idx] = k;
						values0[idx] = oldValues[i0];
					}
				}
			}
			// The table has changed, so the target slot is searched again.
			index = this.findFirstAvailableSlot(h1);
		}
		this.size++;
		this.growthLeft -= ((this.control[index >> 3] >> ((index & 7) << 3)) & 255L) == 128L ? 1 : 0;
		(this.control)[index >> 3] = (this.control)[index >> 3] & ~(255L << ((index & 7) << 3)) | (long) h2 << ((index & 7) << 3);
		(this.control)[(((index - 7) & this.capacity) + (this.capacity & 7)) >> 3] = (this.control)[index >> 3];
		return index;
	}

	public final int findFirstAvailableSlot(int index)
	{
		int offset;
		offset = index & this.capacity;
		int step = 0;
		while (true)
		{
			long group = this.control[offset >> 3] >>> ((offset & 7) << 3) | this.control[(offset >> 3) + 1] << -(offset << 3) & -(long) ((offset & 7) << 3) >> 63;
			// Selects bytes with bit 7 set and bit 0 clear, that is 128 or 254, skipping full
			// slots and the 255 sentinel.
			long mask = group & ~(group << 7) & -9187201950435737472L;
			if (mask != 0L)
			{
				return offset + (Long.numberOfTrailingZeros(mask) >> 3) & this.capacity;
			}
			step += 8;
			offset = offset + step & this.capacity;
		}
	}

	public final void allocate(int i)
	{
		int maxCapacity;
		if (i > 0)
		{
			maxCapacity = Math.max(7, HashUtils.maxCapacityFor(i));
		} else
		{
			maxCapacity = 0;
		}
		this.capacity = maxCapacity;
		// Makes room for the slots, the sentinel and eight copied bytes in whole words; capacity 7
		// gives (7 + 15 & ~7) >> 3 = 2 words.
		this.control = maxCapacity == 0 ? HashUtils.EMPTY_CONTROL : new long[(maxCapacity + 15 & ~7) >> 3];
		if (maxCapacity > 0)
		{
			Arrays.fill(this.control, 0, (maxCapacity + 15 & ~7) >> 3, -9187201950435737472L);
		}
		// Places the 255 sentinel at byte index capacity, right after the last slot.
		this.control[maxCapacity >> 3] = this.control[maxCapacity >> 3] &
			~(255L << ((maxCapacity & 7) << 3)) | 255L << ((maxCapacity & 7) << 3);
		this.growthLeft = HashUtils.loadLimit(this.capacity) - this.size;
		this.keys = new int[maxCapacity];
		this.values = new Object[maxCapacity];
	}

	public final Object get(int key)
	{
		int hash = Integer.hashCode(key) * -862048943;
		int hash2 = hash ^ hash << 16;
		int h2 = hash2 & 127;
		int offset = hash2 >>> 7 & this.capacity;
		int step = 0;
		while (true)
		{
			long group = this.control[offset >> 3] >>> ((offset & 7) << 3) | this.control[(offset >> 3) + 1] << -(offset << 3) & -(long) ((offset & 7) << 3) >> 63;
			long match = h2 * 72340172838076673L ^ group;
			long matchMask = match - 72340172838076673L & ~match & -9187201950435737472L;
			while (true)
			{
				if (matchMask != 0L)
				{
					int index = offset + (Long.numberOfTrailingZeros(matchMask) >> 3) & this.capacity;
					if (this.keys[index] != key)
					{
						matchMask &= matchMask - 1L;
						continue;
					}
					return removeAt(index);
				}
				if ((group & ~(group << 6) & -9187201950435737472L) != 0L)
				{
					return null;
				}
				break;
			}
			step += 8;
			offset = offset + step & this.capacity;
		}
	}

	public final Object removeAt(int index)
	{
		// Marks the slot 254 rather than 128 so that probes passing through it keep going.
		this.size--;
		(this.control)[index >> 3] = (this.control)[index >> 3] & ~(255L << ((index & 7) << 3)) | 254L << ((index & 7) << 3);
		(this.control)[(((index - 7) & this.capacity) + (this.capacity & 7)) >> 3] = (this.control)[index >> 3];
		Object value = (this.values)[index];
		(this.values)[index] = null;
		return value;
	}

	public final void put(int key, Object value)
	{
		// An existing key keeps its slot and has its value overwritten; a new key was already
		// counted in size.
		int index = this.findInsertIndex(key);
		(this.keys)[index] = key;
		(this.values)[index] = value;
	}
}
