/*
 * Configuration loader whose constructor takes an HTTP client and a Jackson ObjectMapper.
 */
package app.config;

import app.session2.HttpClient;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ConfigLoader {

    public ConfigLoader(HttpClient httpClient,
                        ObjectMapper objectMapper) {
    }
}
