// Stand-in for NeoForge's marker of classes whose static listeners join the game bus.
package net.neoforged.fml.common;

import java.lang.annotation.*;
import net.neoforged.api.distmarker.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber { String modid(); Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER }; }
