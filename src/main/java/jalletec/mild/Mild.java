/*
 * Fabric entry point that logs one message at initialization and holds the mod's namespace string
 * and shared logger.
 */
package jalletec.mild;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mild implements ModInitializer {
    public static final String MOD_ID = "mild";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Mild mod initialized");
    }

    /**
     * Builds an Identifier in this mod's namespace from the given path.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
