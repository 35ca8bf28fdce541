package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * A failed call to the app's backend: the status code (0 when no answer came) and the body of
 * the answer.
 */
public class ApiException extends Exception {

    public int code = 0;
    public Map<String, List<String>> responseHeaders = null;
    public String responseBody = null;

    public ApiException() {
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }
}
