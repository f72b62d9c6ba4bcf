// Stands in for Forge's config manager: one "Name=value" line per setting in config/<modid>.cfg.
package net.minecraftforge.common.config;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigManager {
    public static Path configDir = Paths.get("config");
    private static final Map<String, Class<?>> configs = new HashMap<>();

    // A missing file or key keeps the default.
    public static void load(Class<?> config) throws Exception {
        String modid = config.getAnnotation(Config.class).modid();
        configs.put(modid, config);
        Properties values = new Properties();
        if (Files.exists(file(modid))) {
            try (Reader reader = Files.newBufferedReader(file(modid))) {
                values.load(reader);
            }
        }
        values.forEach((key, value) -> set(modid, (String) key, (String) value));
    }

    // False when the value does not parse or lies outside the setting's range.
    public static boolean set(String modid, String key, String value) {
        try {
            Object[] setting = settings(modid).get(key);
            Field field = (Field) setting[1];
            boolean flag = field.getType() == boolean.class;
            double number = flag ? 0 : Double.parseDouble(value);
            Config.RangeInt ints = field.getAnnotation(Config.RangeInt.class);
            Config.RangeDouble doubles = field.getAnnotation(Config.RangeDouble.class);
            if (flag && !value.matches("true|false") || ints != null && (number < ints.min() || number > ints.max())
                    || doubles != null && (number < doubles.min() || number > doubles.max())) {
                return false;
            }
            field.set(setting[0], flag ? (Object) Boolean.valueOf(value) : field.getType() == int.class ? (Object) Integer.valueOf(value) : (Object) number);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The type argument is ignored in this stub, which writes every setting of the mod; Forge
     * syncs only configs of the given type.
     */
    public static void sync(String modid, Config.Type type) {
        Properties values = new Properties();
        try {
            for (Map.Entry<String, Object[]> setting : settings(modid).entrySet()) {
                values.setProperty(setting.getKey(), String.valueOf(((Field) setting.getValue()[1]).get(setting.getValue()[0])));
            }
            Files.createDirectories(configDir);
            try (Writer writer = Files.newBufferedWriter(file(modid))) {
                values.store(writer, null);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Path file(String modid) {
        return configDir.resolve(modid + ".cfg");
    }

    // Each setting by its key ("Indicator Color.red" for a channel), with the object holding it.
    private static Map<String, Object[]> settings(String modid) throws IllegalAccessException {
        Map<String, Object[]> settings = new HashMap<>();
        for (Field field : configs.get(modid).getFields()) {
            String name = field.getAnnotation(Config.Name.class).value();
            Object value = field.get(null);
            if (field.getType().isPrimitive()) {
                settings.put(name, new Object[] {null, field});
            } else {
                for (Field channel : value.getClass().getFields()) {
                    settings.put(name + "." + channel.getName(), new Object[] {value, channel});
                }
            }
        }
        return settings;
    }
}
