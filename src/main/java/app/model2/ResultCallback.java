/*
 * Callback receiving a result of type T together with a CallbackStatus.
 */
package app.model2;

public interface ResultCallback<T>{

    void onResult(T result, CallbackStatus status);

}
