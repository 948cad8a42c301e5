/*
 * Walks the SafeIterableMapEntry entries of a SafeIterableMap, starting at its head g.e and following each entry's g link. f
 * marks the position before the first entry, and e holds the entry last returned. a() keeps the
 * walk valid when the current entry is removed.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWithAdditions extends SupportRemove implements Iterator {
   public SafeIterableMapEntry e;
   public final SafeIterableMap g;
   // set while iteration has not yet reached the first entry
   public boolean f;

   public IteratorWithAdditions(SafeIterableMap map) {
      super();
      this.g = map;
      this.f = true;
   }

   /**
    * If the removed entry is the current one, e steps to removed.h, so the next next() continues
    * from that entry's g link. When h is null, f is set again, so iteration restarts at the map
    * head.
    */
   @Override
   public void a(SafeIterableMapEntry removed) {
      SafeIterableMapEntry current = this.e;
      if (removed == current) {
         current = current.h;
         this.e = current;
         boolean beforeStart;
         if (current == null) {
            beforeStart = true;
         } else {
            beforeStart = false;
         }

         this.f = beforeStart;
      }

   }

   @Override
   public boolean hasNext() {
      if (this.f) {
         if (this.g.e != null) {
            return true;
         }

         return false;
      } else {
         SafeIterableMapEntry current = this.e;
         if (current != null && current.g != null) {
            return true;
         }

         return false;
      }
   }

   @Override
   public Object next() {
      if (this.f) {
         SafeIterableMapEntry first = this.g.e;
         this.f = false;
         this.e = first;
         return first;
      } else {
         SafeIterableMapEntry current = this.e;
         SafeIterableMapEntry following;
         if (current != null) {
            following = current.g;
         } else {
            following = null;
         }

         this.e = following;
         return following;
      }
   }
}
