// Stands in for Forge's config annotations.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    enum Type { INSTANCE }

    @interface Comment {
        String[] value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Name {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface RangeInt {
        int min();
        int max();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface RangeDouble {
        double min();
        double max();
    }
}
