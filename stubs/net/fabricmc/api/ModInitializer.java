// Stand-in for Fabric Loader's main entrypoint: the host calls onInitialize() once when it loads the mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
