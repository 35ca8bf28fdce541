package app.shop.request;

import io.swagger.client.model.InitialConfigDTO;

import java.util.List;

/**
 * Hands the outcome back to AppStartupManager together with the items and config captured when it was
 * created.
 */
public final class ConfigResultListener implements ResultListener {
    public final AppStartupManager owner;
    public final List items;
    public final InitialConfigDTO config;
    public ConfigResultListener(AppStartupManager configLoader, List list, InitialConfigDTO initialConfigDTO) {
        this.owner = configLoader;
        this.items = list;
        this.config = initialConfigDTO;
    }

    @Override
    public final void onResult(boolean success, Object... results) {
        this.owner.onInitialConfigLoaded(items, this.config, success, results);
    }
}
