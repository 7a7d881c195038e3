package com.evvivio.pluspockets;

import java.util.function.Predicate;

/** Client-side check whether an unlocked pocket slot is shown; hides every slot by default. */
public final class PocketVisibility { public static Predicate<PocketSlot> active = slot -> false; }
