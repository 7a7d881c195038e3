// Stand-in for NeoForge's event bus subscriber marker.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.*;

public @interface EventBusSubscriber { String modid(); Dist[] value() default {}; }
