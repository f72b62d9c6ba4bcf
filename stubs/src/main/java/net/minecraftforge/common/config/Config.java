// Stands in for Forge.
package net.minecraftforge.common.config;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Config {
    String modid();

    enum Type { INSTANCE }

    /**
     * Lacking Forge's runtime retention, reflection cannot read it.
     */
    @interface Comment {
        String[] value();
    }

    @Retention(RUNTIME)
    @interface Name {
        String value();
    }

    @Retention(RUNTIME)
    @interface RangeInt {
        int min();
        int max();
    }

    @Retention(RUNTIME)
    @interface RangeDouble {
        double min();
        double max();
    }
}
