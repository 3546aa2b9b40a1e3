// Stand-in for NeoForge.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	String modid() default "";
	Bus bus() default Bus.GAME;
	/**
	 * Client only; NeoForge defaults to both sides.
	 */
	Dist[] value() default Dist.CLIENT;
	enum Bus { GAME, MOD }
}
