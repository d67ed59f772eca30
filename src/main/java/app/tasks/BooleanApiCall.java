/*
 * Resolves a Boolean task for one registration key. The check step looks up the client's
 * registration under that key, and unregistering removes that entry before the task is settled.
 */
package app.tasks;

import tasksupport.TaskCompletionSource;

public final class BooleanApiCall extends ResultApiCall<Boolean> {
    public final RegistrationKey<?> key;

    public BooleanApiCall(final RegistrationKey<?> key, final TaskCompletionSource<Boolean> source) {
        super(source);
        this.key = key;
    }

    @Override
    public final void setResult(final CallbackHolder holder, final boolean z) {
    }

    @Override
    public final void checkNotRegistered(final Api.ApiClient apiClient) {
        if (apiClient.registrations.get(key) != null) {
            throw null;
        }
    }

    @Override
    public final void unregister(final Api.ApiClient<?> apiClient) {
        // The entry is removed before the null test, so it is gone whichever branch runs, and
        // false is set only when nothing was stored under the key.
        final Registration remove = apiClient.registrations.remove(key);
        if (remove != null) {
            throw null;
        }
        taskSource.setResult(Boolean.FALSE);
    }
}
