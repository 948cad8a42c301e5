/*
 * Piece of ReportSettingsContent.java waiting for its names: the kind 17 constructor and the cases
 * of kinds 2, 4 to 7, 10 to 12, 14, 16, 17 and the default branch of h. Nothing in the first commit
 * creates these kinds, and the lambdas and Compose pieces they call (r2, cd, op, vi.h, x6, rt.j,
 * nd1, xc, s81, s2, u81, ge1/ee1/k71, cb1.h, LocalGestures, bq1, c, b12, wo, a12) are not in the
 * build. Their lines go back into ReportSettingsContent's switch when those are written.
 */
    /**
     * Fixes kind 17. The arguments are spread over the slots so that case 17's casts succeed:
     * third as xt0, first as LocalGestures and second as wn.
     */
    public ReportSettingsContent(xt0 videoController, PdfDocumentBuilder builder, LocalGestures floatComposable, wn navController)
    {
        this.kind = 17;
        this.third = videoController;
        this.first = floatComposable;
        this.second = navController;
    }
            case 2:
            {
                // Kind 2 wraps baseModifier with w1.H and an r2 handler over gestureState. That
                // handler captures no changing input and is built once. The result becomes the
                // modifier of a single box, whose content comes from z3.p with navController.
                or0 baseModifier = (or0) first;
                xt0 gestureState = (xt0) third;
                wn navController = (wn) second;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object inputHandler = composer.K();
                    if (inputHandler == empty) {
                        inputHandler = new r2(gestureState, (byte) 1);
                        composer.e0(inputHandler);
                    }
                    or0 inputModifier = w1.H(baseModifier, (i70) inputHandler);
                    jp0 boxPolicy = og.c(m3.f, true);
                    int keyHash = Long.hashCode(composer.T);
                    g21 locals = composer.l();
                    or0 boxModifier = sj.M(composer, inputModifier);
                    so.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    // Same setter order as kind 0's column: policy, locals, key hash, then eb1.o
                    // and the modifier.
                    eb1.q(m3.C, composer, boxPolicy);
                    eb1.q(m3.B, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    eb1.q(m3.D, composer, keyHashBoxed);
                    eb1.o(composer);
                    eb1.q(m3.A, composer, boxModifier);
                    z3.p(0, navController, composer, true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4:
            {
                // Kind 4 shows one ze0.g button whose handler is a cd over callback and both
                // states. Only callback is compared through composer.f, so new state objects alone
                // do not rebuild the handler once it is cached.
                m70 callback = (m70) first;
                xt0 firstState = (xt0) third;
                xt0 secondState = (xt0) second;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                // With off fixed at false, this is the same gate as kind 0: the second argument is
                // true unless changed & 3 equals 2.
                if (composer.N(changed & 1, (changed & 3) != 2 ? true : off)) {
                    boolean callbackChanged = composer.f(callback);
                    Object onClick = composer.K();
                    if (callbackChanged || onClick == empty) {
                        onClick = new cd(callback, firstState, secondState, (byte) 3);
                        composer.e0(onClick);
                    }
                    ze0.g((x60) onClick, null, false, null, null, null, j5.m, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 5:
            {
                w4 target = (w4) first;
                o71 value = (o71) second;
                wn content = (wn) third;
                f80 composer = (f80) p1;
                ((Integer) p2).getClass();
                op.a(target, value, content, composer, sj.g0(1));
                return unit;
            }
            case 6:
            {
                or0 baseModifier = (or0) first;
                wq1 style = (wq1) second;
                wn content = (wn) third;
                f80 composer = (f80) p1;
                ((Integer) p2).getClass();
                vi.h(baseModifier, style, content, composer, sj.g0(385));
                return unit;
            }
            case 7:
            {
                us screenState = (us) first;
                x6 item = (x6) second;
                or0 baseModifier = (or0) third;
                f80 composer = (f80) p1;
                ((Integer) p2).getClass();
                ft.b(screenState, item, baseModifier, composer, sj.g0(9));
                return unit;
            }
            case 10:
            {
                // Slot order differs from argument order here: rt.j receives first, third, second.
                List list = (List) first;
                i70 onItem = (i70) third;
                x60 onDismiss = (x60) second;
                f80 composer = (f80) p1;
                ((Integer) p2).getClass();
                rt.j(list, onItem, onDismiss, composer, sj.g0(1));
                return unit;
            }
            case 11:
            {
                // Kind 11 builds a column whose modifier starts from baseModifier, passes through
                // ye0.q and w1.V, and is finished by j5.B with scrollState and true. content.f
                // then runs before the closing composer.p(true).
                or0 baseModifier = (or0) first;
                nd1 scrollState = (nd1) second;
                wn content = (wn) third;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    or0 scrollModifier = j5.B(w1.V(ye0.q(baseModifier, 0.0F, wp0.a, 1)), scrollState, true);
                    am columnPolicy = yl.a(ze0.g, m3.r, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    g21 locals = composer.l();
                    or0 columnModifier = sj.M(composer, scrollModifier);
                    so.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    eb1.q(m3.C, composer, columnPolicy);
                    eb1.q(m3.B, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    eb1.q(m3.D, composer, keyHashBoxed);
                    eb1.o(composer);
                    eb1.q(m3.A, composer, columnModifier);
                    content.f(bm.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12:
            {
                // Kind 12 passes three vi.N-wrapped lambdas, each with a fixed key, to xc.b: one
                // over screenState, one over appContext, and one over screenState with state. It
                // uses the same gate as kind 4.
                r81 screenState = (r81) first;
                AppContext appContext = (AppContext) second;
                xt0 state = (xt0) third;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2 ? true : off)) {
                    xc.b(vi.N(-645793667, new s81(screenState, (byte) 3), composer), null,
                            vi.N(-2014254277, new s2(appContext, (byte) 5), composer),
                            vi.N(-2073497614, new u81(screenState, state, (byte) 1), composer), 0.0F, null, null, null, composer, 3462, 498);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 14:
            {
                // Kind 14 is not a composer case. p1 is a position as a Float, and p2 is only
                // checked for null.
                k71 accumulator = (k71) first;
                ge1 scrollLogic = (ge1) second;
                ee1 scrollScope = (ee1) third;
                float position = (Float) p1;
                ((Float) p2).getClass();
                // Scrolls by the distance moved since the last call and records what was consumed
                long delta = scrollLogic.i(scrollLogic.e(position - accumulator.e));
                ge1 target = scrollScope.a;
                float consumed = scrollLogic.e(scrollLogic.h(target.d(target.k, delta, 1)));
                // Only the consumed amount is added. Whatever of position - accumulator.e is not
                // consumed stays in the difference and is asked for again next call. For example,
                // with accumulator.e at 10 and position 25, consuming 5 leaves it at 15, so a
                // repeat call at 25 asks for 10.
                accumulator.e += consumed;
                return unit;
            }
            case 16:
            {
                PictureLoader pictureLoader = (PictureLoader) first;
                or0 baseModifier = (or0) second;
                wn content = (wn) third;
                f80 composer = (f80) p1;
                ((Integer) p2).getClass();
                cb1.h(pictureLoader, baseModifier, content, composer, sj.g0(1));
                return unit;
            }
            case 17:
            {
                // Kind 17 tags the starting modifier with "Container" and adds a j5.p element
                // built from a c over a reference to state's value and the gestures object. The
                // result is used as a box modifier, and z3.p fills the box with content.
                xt0 state = (xt0) third;
                LocalGestures gestures = (LocalGestures) first;
                wn content = (wn) second;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    or0 taggedModifier = ye0.l(modifier, "Container");
                    // bq1 is given state, xt0.class, the property name and the getter's JVM
                    // descriptor. c therefore gets a reference to the getter rather than the value
                    // state holds now.
                    bq1 valueReference = new bq1(state, xt0.class, "value", "getValue()Ljava/lang/Object;", 0);
                    or0 containerModifier = j5.p(taggedModifier, new c(valueReference, gestures, (byte) 20));
                    jp0 boxPolicy = og.c(m3.f, true);
                    int keyHash = Long.hashCode(composer.T);
                    g21 locals = composer.l();
                    or0 boxModifier = sj.M(composer, containerModifier);
                    so.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    eb1.q(m3.C, composer, boxPolicy);
                    eb1.q(m3.B, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    eb1.q(m3.D, composer, keyHashBoxed);
                    eb1.o(composer);
                    eb1.q(m3.A, composer, boxModifier);
                    z3.p(0, content, composer, true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default:
            {
                // Any other kind lands here. Two a12 objects over owner, tagged 0 and 1, are each
                // rebuilt when composer.h(owner) reports a change and passed to rt.e with owner.e
                // as key. host.a then receives the same key and content.
                b12 owner = (b12) first;
                wo host = (wo) second;
                wn content = (wn) third;
                f80 composer = (f80) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    w4 key = owner.e;
                    boolean ownerChanged = composer.h(owner);
                    Object firstEffect = composer.K();
                    if (ownerChanged || firstEffect == empty) {
                        firstEffect = new a12(owner, null, (byte) 0);
                        composer.e0(firstEffect);
                    }
                    rt.e((m70) firstEffect, composer, key);
                    boolean ownerChangedAgain = composer.h(owner);
                    Object secondEffect = composer.K();
                    if (ownerChangedAgain || secondEffect == empty) {
                        secondEffect = new a12(owner, null, (byte) 1);
                        composer.e0(secondEffect);
                    }
                    rt.e((m70) secondEffect, composer, key);
                    host.a(key, content, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
