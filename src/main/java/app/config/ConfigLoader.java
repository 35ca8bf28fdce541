package app.config;

import lib.inspector.sdk.core.app.HttpClient;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ConfigLoader {

    /**
     * The client and mapper arguments are accepted but not stored.
     */
    public ConfigLoader(HttpClient httpClient,
                        ObjectMapper objectMapper) {
    }
}
