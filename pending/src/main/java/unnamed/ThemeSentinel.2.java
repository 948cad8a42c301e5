public final class ThemeSentinel implements WindowBoundsProvider, Resettable,
    UnitSized, Equivalence, DensityProvider, Matchable, Clearable, Cancellable {
    /**
     * The first argument is the horizontal bias and the second the vertical, each on a -1 to 1
     * scale. -1 means start or top, 0 means centre and 1 means end or bottom, as the TOP_END and
     * BOTTOM_START pairs show.
     */
    public static final BiasPoint TOP_START = new BiasPoint(-1.0F, -1.0F);
    public static final BiasPoint TOP_CENTER = new BiasPoint(0.0F, -1.0F);
    public static final BiasPoint TOP_END = new BiasPoint(1.0F, -1.0F);
    public static final BiasPoint CENTER_START = new BiasPoint(-1.0F, 0.0F);
    public static final BiasPoint CENTER_END = new BiasPoint(1.0F, 0.0F);
    public static final BiasPoint BOTTOM_START = new BiasPoint(-1.0F, 1.0F);
    public static final BiasPoint BOTTOM_CENTER = new BiasPoint(0.0F, 1.0F);
    public static final BiasPoint BOTTOM_END = new BiasPoint(1.0F, 1.0F);
    /**
     * Single-axis biases use the same -1 to 1 scale as the two-axis points above.
     */
    public static final VerticalBias TOP = new VerticalBias(-1.0F);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias START = new HorizontalBias(-1.0F);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    public static final HorizontalBias END = new HorizontalBias(1.0F);
    /**
     * These constants are instances of other classes, so their byte arguments are read by those
     * classes and not by the kind switches here.
     */
    public static final KindDispatcher DISPATCHER = new KindDispatcher((byte) 3);
    public static final KindHandler HANDLER = new KindHandler((byte) 23);
    public static final KindAction ACTION = new KindAction((byte) 29);
    public static final IndexedMode MODE_0 = new IndexedMode((byte) 0);
    public static final IndexedMode MODE_1 = new IndexedMode((byte) 1);
    public static final IndexedMode MODE_2 = new IndexedMode((byte) 2);
    public static final ModeSelector SELECTOR = new ModeSelector((byte) 1);
    public static final IndexedOption OPTION_0 = new IndexedOption(0);
    public static final IndexedOption OPTION_1 = new IndexedOption(1);
    public static final IndexedOption OPTION_2 = new IndexedOption(2);
    public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
    public static final FixedUnitSize UNIT_SIZE = new FixedUnitSize(1.0F, 1.0F);
    /**
     * NaN in all four edges marks the bounds as unspecified. NaN never compares equal to itself,
     * so a check for this state must use Float.isNaN rather than ==.
     */
    public static final FloatBounds UNSPECIFIED_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static long computeDefaultSize() {
        // The static fields are read on every call, so the packed result follows their current
        // values. The first packed float is twice baseSize plus sizeOffset and the second is fixed
        // at 40.
        float pad = DecodeOptions.baseSize;
        return ByteUtils.packFloats(DecodeOptions.sizeOffset + (pad + pad), 40.0f);
    }

    public static ColorScheme resolveTextStyle(Composer composer) {
        // The theme context is read from the composer, and its state.colors serves as a cache
        // shared by every caller that reads the same context.
        ThemeContext themeContext = (ThemeContext) composer.read(LocalKeys.THEME);
        ThemeState state = themeContext.state;
        ColorScheme effective = state.colors;
        // Each branch opens its own group key so that the composer's group structure stays
        // consistent whichever branch is taken.
        if (effective == null) {
            composer.startGroup(390452338);
            composer.endGroup(false);
        } else {
            ShapeScheme currentShapes = effective.shapes;
            composer.startGroup(390452339);
            ShapeScheme localShapes = (ShapeScheme) composer.read(ShapeKeys.SHAPES);
            // When the cached shapes already equal the local ones, the cached scheme is reused as
            // is and nothing is allocated.
            boolean shouldUpdate = !EqualityUtils.areEqual(currentShapes, localShapes);
            if (shouldUpdate) {
                // The copy changes only the shapes slot. A null local value keeps the current
                // shapes, so the copy then matches the original in content.
                effective = new ColorScheme(effective.focusedText, effective.unfocusedText, effective.disabledText,
                        effective.errorText, effective.focusedContainer, effective.unfocusedContainer,
                        effective.disabledContainer, effective.errorContainer, effective.cursor, effective.errorCursor,
                        (localShapes == null ? currentShapes : localShapes), effective.focusedIndicator,
                        effective.unfocusedIndicator, effective.disabledIndicator, effective.errorIndicator,
                        effective.focusedLeadingIcon, effective.unfocusedLeadingIcon, effective.disabledLeadingIcon,
                        effective.errorLeadingIcon, effective.focusedTrailingIcon, effective.unfocusedTrailingIcon,
                        effective.disabledTrailingIcon, effective.errorTrailingIcon, effective.focusedLabel,
                        effective.unfocusedLabel, effective.disabledLabel, effective.errorLabel,
                        effective.focusedPlaceholder, effective.unfocusedPlaceholder, effective.disabledPlaceholder,
                        effective.errorPlaceholder, effective.focusedSupportingText, effective.unfocusedSupportingText,
                        effective.disabledSupportingText, effective.errorSupportingText, effective.focusedPrefix,
                        effective.unfocusedPrefix, effective.disabledPrefix, effective.errorPrefix,
                        effective.focusedSuffix, effective.unfocusedSuffix, effective.disabledSuffix,
                        effective.errorSuffix);
                // Writing the copy back means later calls see matching shapes and skip this
                // rebuild.
                state.colors = effective;
            }
            composer.endGroup(false);
        }
        ColorScheme colors = effective;
        // effective is null here only when state.colors was null on entry, because the branch
        // above never clears it.
        if (effective == null) {
            composer.startGroup(-1788321191);
            // The arguments are positional and must follow the ColorScheme constructor's order.
            // Several slots are alpha-dimmed (0.38 or 0.12) versions of a token, and four are
            // ColorUtils.UNSET.
            ColorScheme colors2 = new ColorScheme(TokenResolver.resolve(state, ColorTokens.PRIMARY),
                    TokenResolver.resolve(state, ColorTokens.ON_PRIMARY),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.PRIMARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.ON_PRIMARY_CONTAINER), ColorUtils.UNSET, ColorUtils.UNSET,
                    ColorUtils.UNSET, ColorUtils.UNSET, TokenResolver.resolve(state, ColorTokens.INVERSE_PRIMARY),
                    TokenResolver.resolve(state, ColorTokens.SECONDARY), (ShapeScheme) composer.read(ShapeKeys.SHAPES),
                    TokenResolver.resolve(state, ColorTokens.ON_SECONDARY),
                    TokenResolver.resolve(state, ColorTokens.SECONDARY_CONTAINER),
                    ColorUtils.withAlpha(0.12f, TokenResolver.resolve(state, ColorTokens.ON_SECONDARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.TERTIARY),
                    TokenResolver.resolve(state, ColorTokens.ON_TERTIARY),
                    TokenResolver.resolve(state, ColorTokens.TERTIARY_CONTAINER),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_TERTIARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.BACKGROUND),
                    TokenResolver.resolve(state, ColorTokens.ON_BACKGROUND),
                    TokenResolver.resolve(state, ColorTokens.SURFACE),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_SURFACE)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_VARIANT),
                    TokenResolver.resolve(state, ColorTokens.INVERSE_ON_SURFACE),
                    TokenResolver.resolve(state, ColorTokens.OUTLINE),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.OUTLINE_VARIANT)),
                    TokenResolver.resolve(state, ColorTokens.INVERSE_SURFACE),
                    TokenResolver.resolve(state, ColorTokens.ERROR), TokenResolver.resolve(state, ColorTokens.ERROR),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.PRIMARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.ERROR), TokenResolver.resolve(state, ColorTokens.SCRIM),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_TINT),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_SURFACE_VARIANT)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_DIM),
                    TokenResolver.resolve(state, ColorTokens.DIALOG), TokenResolver.resolve(state, ColorTokens.DIALOG),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.DIALOG)),
                    TokenResolver.resolve(state, ColorTokens.DIALOG),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT));
            // Caching the built scheme makes the next call take the cached branch above instead of
            // resolving every token again.
            state.colors = colors2;
            composer.endGroup(false);
            return colors2;
        }
        // An empty group with its own key keeps the group layout parallel to the building branch.
        composer.startGroup(-1788515437);
        composer.endGroup(false);
        return colors;
    }

    @Override
    public final void clear(MutableBuffer state) { state.clear(); }
    @Override
    public final void cancel() { }
    @Override
    public final UnitSize getUnitSize() {
        // Every kind returns the shared 1 × 1 UNIT_SIZE instance.
        switch (kind) {
            default: return UNIT_SIZE;
        }
    }
    @Override
    public final LayoutDirection getLayoutDirection() {
        // Every kind returns Ltr, the same value as DEFAULT_LAYOUT_DIRECTION.
        switch (kind) {
            default: return LayoutDirection.Ltr;
        }
    }
    @Override
    public final long getUnspecifiedPacked() {
        switch (kind) {
            // The same packed constant is returned for every kind.
            default: return 9205357640488583168L;
        }
    }
    @Override
    public final boolean matches(Object state, Object other) {
        // Always false for every kind, so nothing ever matches.
        switch (kind) {
            default: return false;
        }
    }
    @Override
    public final boolean areEquivalent(Object other, Object state) {
        switch (kind) {
            default: return false;
        }
    }
    @Override
    public final void reset() {
        switch (kind) {
            default: return;
        }
    }
    @Override
    public final float getDensity(Context context) {
        switch (kind) {
            // The density is read from the given context's display metrics on every call, so the
            // context must be non-null.
            default: return context.getResources().getDisplayMetrics().density;
        }
    }

    @Override
    public final Rect getWindowBounds(Activity activity) {
        // The outer catch passes any Throwable through sneakyRethrow unchanged, so checked
        // reflection exceptions rethrown by the inner handlers escape without a throws clause.
        try {
            switch (kind) {
                case 1:
                    Rect bounds = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        // Configuration's hidden windowConfiguration field is read by reflection,
                        // because it has no public accessor.
                        Field field = Configuration.class.getDeclaredField("windowConfiguration");
                        field.setAccessible(true);
                        Object windowConfiguration = field.get(configuration);
                        // In multi-window mode the whole window's bounds are used; otherwise the
                        // app bounds are used.
                        if (activity.isInMultiWindowMode()) {
                            Method boundsMethod = windowConfiguration.getClass().getDeclaredMethod("getBounds");
                            Object rect = boundsMethod.invoke(windowConfiguration);
                            rect.getClass();
                            bounds.set((Rect) rect);
                        } else {
                            Method appBoundsMethod = windowConfiguration.getClass().getDeclaredMethod("getAppBounds");
                            Object appBounds = appBoundsMethod.invoke(windowConfiguration);
                            appBounds.getClass();
                            bounds.set((Rect) appBounds);
                        }
                    } catch (Exception e) {
                        // Only the four reflection failures fall back to the public display size.
                        // Anything else, such as a NullPointerException from a null result, is
                        // rethrown.
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        WindowBoundsProvider.LOGGER.getClass();
                        Log.w(LogSink.TAG, e);
                        // The fallback fills bounds from the default display's rectangle.
                        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
                    }
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point realSize = new Point();
                    // The real size is the full display size, including system bars, and is used
                    // as the target for the edge adjustments below.
                    defaultDisplay.getRealSize(realSize);
                    if (!activity.isInMultiWindowMode()) {
                        // Extend the bounds over the navigation bar when it sits on an edge.
                        Resources resources = activity.getResources();
                        // The system's navigation bar dimension is looked up by name; a missing
                        // resource gives a size of 0.
                        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navSize = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                        // Only one edge is extended, checked in the order bottom, right, left.
                        // Example: real height 2400, bounds.bottom 2274 and a bar of 126 give
                        // bottom 2400.
                        if (bounds.bottom + navSize == realSize.y) {
                            bounds.bottom += navSize;
                        } else if (bounds.right + navSize == realSize.x) {
                            bounds.right += navSize;
                        } else if (bounds.left == navSize) {
                            bounds.left = 0;
                        }
                    }
                    // The cutout adjustment runs only when the bounds still fall short of the real
                    // size and the activity is not in multi-window mode.
                    if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !activity.isInMultiWindowMode()) {
                        DisplayCutout displayCutout = null;
                        try {
                            // The hidden DisplayInfo is created, filled by Display.getDisplayInfo,
                            // and then its displayCutout field is read, all through reflection.
                            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
                            Constructor<?> constructor = displayInfoClass.getConstructor();
                            constructor.setAccessible(true);
                            Object displayInfo = constructor.newInstance();
                            Method getDisplayInfo = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            getDisplayInfo.setAccessible(true);
                            getDisplayInfo.invoke(defaultDisplay, displayInfo);
                            Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            displayCutoutField.setAccessible(true);
                            Object displayCutoutObj = displayCutoutField.get(displayInfo);
                            // instanceof also rejects null, so displayCutout stays null when the
                            // field is unset.
                            if (displayCutoutObj instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) displayCutoutObj;
                            }
                        } catch (Exception e) {
                            // These six reflection failures are logged and the cutout step is
                            // skipped; any other exception is rethrown.
                            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                                throw e;
                            } else {
                                WindowBoundsProvider.LOGGER.getClass();
                                Log.w(LogSink.TAG, e);
                            }
                        }
                        if (displayCutout != null) {
                            // Each edge whose gap from the display edge equals the safe inset is
                            // pushed out to that edge. Example: real width 1080, right 1000 and a
                            // right inset of 80 give right 1080.
                            if (bounds.left == displayCutout.getSafeInsetLeft()) {
                                bounds.left = 0;
                            }
                            if (realSize.x - bounds.right == displayCutout.getSafeInsetRight()) {
                                bounds.right += displayCutout.getSafeInsetRight();
                            }
                            if (bounds.top == displayCutout.getSafeInsetTop()) {
                                bounds.top = 0;
                            }
                            if (realSize.y - bounds.bottom == displayCutout.getSafeInsetBottom()) {
                                bounds.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }
                    return bounds;
                default:
                    // Every kind other than 1 first tries the window configuration's own bounds.
                    Configuration config = activity.getResources().getConfiguration();
                    Rect result;
                    try {
                        Field configField = Configuration.class.getDeclaredField("windowConfiguration");
                        configField.setAccessible(true);
                        Object appConfiguration = configField.get(config);
                        Method getBoundsMethod = appConfiguration.getClass().getDeclaredMethod("getBounds");
                        Object windowBounds = getBoundsMethod.invoke(appConfiguration);
                        windowBounds.getClass();
                        // The Rect copy constructor keeps later changes by the caller from
                        // reaching the configuration's object.
                        result = new Rect((Rect) windowBounds);
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        WindowBoundsProvider.LOGGER.getClass();
                        Log.w(LogSink.TAG, e);
                        // Falls back to the kind 1 computation, which can itself throw anything
                        // that is not one of its handled reflection failures.
                        result = NONE_TYPE.getWindowBounds(activity);
                    }
                    return result;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public final void renderLabel(String str, ValueCallback callback, boolean z, boolean z2, Unreachable picking, ModelValue painter, boolean z3, ContentSlot lead, ContentSlot trail, ColorScheme colors, GestureDefaults padding, ContentSlot body, Composer $composer, int $changed) {
        // Each parameter owns a three-bit slot in $dirty. For str, 4 means changed and 2 means
        // unchanged, and later slots repeat that pattern shifted left by 3. A slot already set in
        // $changed by the caller is trusted and not re-checked.
        $composer.startRestartGroup(-1732281618);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(str) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(callback) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedBoolean(z) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedBoolean(z2) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(picking) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(painter) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedBoolean(z3) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedInstance(lead) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int $dirty1 = 0xd80000 | ($composer.changedInstance(null) ? 4 : 2) | ($composer.changedInstance(null) ? 32 : 16)
                | ($composer.changedInstance(trail) ? 256 : 128) | (!$composer.changedInstance(null) ? 1024 : 2048)
                | ($composer.changed(colors) ? 16384 : 8192) | 0x10000;
        GestureDefaults resolvedPadding;
        // The body runs when some slot differs from the all-unchanged pattern; bit 0 of $dirty is
        // passed along as the force flag.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x492493) != 4793490)) {
            $composer.startDefaults();
            int $dirty2;
            // When bit 0 of $changed is set and the composer is not skipping, the earlier padding
            // is kept. A fresh run uses 16 on every side.
            if (($changed & 1) != 0 && !$composer.skipping()) {
                $composer.skipToGroupEnd();
                $dirty2 = $dirty1 & ~0x70000;
                resolvedPadding = padding;
            } else {
                resolvedPadding = new GestureDefaults(16.0F, 16.0F, 16.0F, 16.0F);
                $dirty2 = $dirty1 & ~0x70000;
            }
            $composer.endDefaults();
            // The remembered TextState is rebuilt when the str slot or the picking slot reads
            // changed, or when nothing is remembered yet.
            int invalid = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0xe000) != 16384 ? 0 : 1);
            Object remembered = $composer.rememberedValue();
            if (invalid != 0 || remembered == RememberDefaults.EMPTY) {
                LabelText labelText = new LabelText(str);
                // A null check on picking, done only while the text state is being rebuilt.
                picking.getClass();
                TextState textState = new TextState(labelText, ModifierNodeFactoryHolder.NONE);
                $composer.updateRememberedValue(textState);
                remembered = textState;
            }
            // The text comes from the remembered state, so an unchanged str reuses the earlier
            // LabelText.
            String text = ((TextState) remembered).data.text;
            Cutout cutout = new Cutout();
            ContentSlot leading;
            // Separate group keys mean the lambda's slot exists only while lead is non-null, so
            // toggling lead does not misalign the remembered values that follow.
            if (lead == null) {
                $composer.startGroup(1927010204);
                $composer.endGroup(false);
                leading = null;
            } else {
                $composer.startGroup(1927010205);
                leading = Composables.lambda(-1819131923, new LeadingSlotLambda(lead, (byte) 7), $composer);
                $composer.endGroup(false);
            }
            // The slots are shifted to match draw's parameter order. Reordering parameters in
            // either method requires changing these masks and shifts together.
            int shifted = $dirty >> 12;
            int defaultsShifted = $dirty2 << 18;
            TextFieldLayout.draw(text, callback, cutout, leading, trail, z2, z, z3, painter, resolvedPadding, colors, body, $composer,
                    $dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | defaultsShifted & 0x380000
                    | defaultsShifted & 0x1c00000 | defaultsShifted & 0xe000000 | defaultsShifted & 0x70000000,
                    $dirty >> 9 & 0xe | $dirty >> 3 & 0x70 | shifted & 0x380 | $dirty >> 6 & 0x1c00
                    | $dirty2 << 3 & 0x70000 | 0x180000);
        } else {
            // On a skip nothing is drawn again, and the padding stays as passed so the restart
            // callback sees the same value.
            $composer.skipToGroupEnd();
            resolvedPadding = padding;
        }
        ScopeUpdateScope $created = $composer.endRestartGroup();
        if ($created != null) {
            // The restart callback replays the call with resolvedPadding, so a later recomposition
            // keeps the padding chosen here.
            $created.callback = new LabelUpdate(this, str, callback, z, z2, picking, painter, z3, lead, trail, colors, resolvedPadding, body, $changed);
        }
    }

    public final void renderSurface(boolean z, boolean z2, ModelValue painter, Modifier mod, ColorScheme colors, Shapes shapes, float f, float f2, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1035477640);
        int $dirty = ($composer.changedBoolean(z) ? 4 : 2) | $changed | ($composer.changedBoolean(z2) ? 32 : 16)
                | ($composer.changed(painter) ? 256 : 128);
        // $default bits mark parameters left at their defaults: 8 for the modifier, 0x40 for f
        // (default 2.0) and 0x80 for f2 (default 1.0).
        int modifierDefault = $default & 8;
        Modifier modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot marked so that it is never compared for changes.
            $dirty |= 0xc00;
            modifier = mod;
        } else if (($changed & 0xc00) == 0) {
            modifier = mod;
            $dirty |= $composer.changed(mod) ? 2048 : 1024;
        } else {
            modifier = mod;
        }
        int $dirty2 = $dirty | ($composer.changed(colors) ? 16384 : 8192) | ($composer.changed(shapes) ? 131072 : 65536);
        if (($changed & 0x180000) == 0) {
            $dirty2 |= ($default & 0x40) == 0 && $composer.changedFloat(f) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty2 |= ($default & 0x80) == 0 && $composer.changedFloat(f2) ? 8388608 : 4194304;
        }
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x2492493) != 38347922)) {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.skipping()) {
                $composer.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                }
            } else {
                // A defaulted modifier becomes ModifierKeys.NONE only on a fresh run; when
                // skipping, the previous resolution stands.
                modifier = modifierDefault != 0 ? ModifierKeys.NONE : modifier;
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                    f = 2.0F;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                    f2 = 1.0F;
                }
            }
            $composer.endDefaults();
            // ValueState is rebuilt only when the painter slot reads changed (256) or nothing is
            // remembered yet.
            int painterChanged = ($dirty2 & 0x380) == 256 ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            EmptyMarker empty = RememberDefaults.EMPTY;
            if (painterChanged != 0 || remembered == empty) {
                remembered = new ValueState(painter);
                $composer.updateRememberedValue(remembered);
            }
            ValueState valueState = (ValueState) remembered;
            EffectSpec effectSpec = EffectsHandle.of(EffectKind.FastEffects, $composer);
            // Each term treats a slot already marked changed as invalid and asks the composer
            // again only when a slot's state is uncertain. The effect spec is always compared,
            // because it is resolved fresh on every run.
            boolean invalid = ((($dirty2 & 0x70000) ^ 0x30000) > 131072 && $composer.changed(shapes) || ($dirty2 & 0x30000) == 131072)
                    | ((($dirty2 & 0xe000) ^ 0x6000) > 16384 && $composer.changed(colors) || ($dirty2 & 0x6000) == 16384)
                    | ($dirty2 & 0xe) == 4
                    | ($dirty2 & 0x70) == 32
                    | ((($dirty2 & 0x1c00000) ^ 0xc00000) > 8388608 && $composer.changedFloat(f2) || ($dirty2 & 0xc00000) == 8388608)
                    | $composer.changedInstance(effectSpec)
                    | (((($dirty2 & 0x380000) ^ 0x180000) <= 1048576 || !$composer.changedFloat(f)) && ($dirty2 & 0x180000) != 1048576 ? false : true);
            Object stored = $composer.rememberedValue();
            if (invalid || stored == empty) {
                // The cached SurfaceState stays in use until shapes, colors, either flag, either
                // float or the effect spec changes.
                SurfaceState surfaceState = new SurfaceState(shapes, colors, z, z2, f2, effectSpec, f);
                $composer.updateRememberedValue(surfaceState);
                stored = surfaceState;
            }
            Action action = (Action) stored;
            // When the remembered action is Actions.RECOMPOSE, the modifier is used as is;
            // otherwise it is chained with an ActionModifier and the default node factory.
            SurfaceBox.layout(action == Actions.RECOMPOSE ? modifier : modifier.then(new ActionModifier(valueState, action)).then(ModifierNodeFactory.DEFAULT), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $created = $composer.endRestartGroup();
        if ($created != null) {
            // The original $default is passed so that a restart applies the same defaults again.
            $created.callback = new SurfaceRenderer(this, z, z2, painter, modifier, colors, shapes, f, f2, $changed, $default);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown without a throws
        // clause. This method never returns; its return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
