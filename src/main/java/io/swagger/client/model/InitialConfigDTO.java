package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Everything the app loads at start: application config, integrations, menus, categories and extra settings.
 */
public class InitialConfigDTO {

    @SerializedName("applicationConfig")
    public ApplicationConfigDto a;

    @SerializedName("categories")
    public List<CategoryDto> b_4;

    @SerializedName("integrationConfig")
    public IntegrationConfigHolder c;

    @SerializedName("menus")
    public List<MenuDtoV2> d;

    /** A JSON object, read as a map. */
    @SerializedName("extraSettings")
    public Object e;

    public List<CategoryDto> getCategories() {
        return b_4;
    }

    public Object getExtraSettings() {
        return e;
    }
}
