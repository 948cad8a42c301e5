/*
 * Piece of SwitchFunction.java waiting for its names: the int constructor and the cases 8, 9, 17,
 * 19 and 21. Nothing in the first commit creates these kinds, and what they call can't be worked out
 * from any caller: sf1.g and sf1.e on a uf1 (semantics setters, which one is not shown), ze0.j,
 * d50.P0 (d50 is the ui area's focus node, still pending in FocusCheck) and rj1.i, a list of write
 * observers that nothing in the build fills. Their lines go back into SwitchFunction's switch when
 * those are written.
 */
    /**
     * The int argument is ignored, and this constructor always selects case 17.
     */
    public SwitchFunction(int i) {
        this((byte) 17);
    }

            case 8:
                sf1.g((uf1) p0);
                return unit;
            case 9:
                return ze0.j(p0);
            case 17:
                return ((d50) p0).P0();
            case 19:
                // The whole loop runs under the rj1.c lock, with the size read once before it
                // starts. Every listed i70 receives the same p0 in list order.
                synchronized (rj1.c) {
                    List list = rj1.i;
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((i70) list.get(i2)).i(p0);
                    }
                }
                return unit;
            case 21:
                sf1.e((uf1) p0, 0);
                return unit;
