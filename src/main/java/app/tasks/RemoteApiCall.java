/*
 * Runs one remote service call against a connected client and routes its outcome into a task. The
 * service client is handed the task source to complete itself, while failures become task
 * exceptions. Remote errors become a Status and then an ApiException, which is a resolvable one
 * when the status carries a resolution. Other runtime errors are set on the task unchanged.
 * setResult records the task with a flag in the holder and attaches a completion listener.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import formatting.RecipeNameFormatter;
import service.ServiceClient;
import tasksupport.TaskCompletionSource;

public final class RemoteApiCall<ResultT> extends BaseApiCall {
    public final RecipeNameFormatter callback;
    public final ServiceClient client;
    public final TaskCompletionSource<ResultT> taskSource;

    public RemoteApiCall(final ServiceClient serviceClient, final TaskCompletionSource source, final RecipeNameFormatter formatter) {
        taskSource = source;
        client = serviceClient;
        callback = formatter;
    }

    @Override
    public final void run(final Api.ApiClient<?> apiClient) throws DeadObjectException {
        try {
            client.execute(apiClient.client, taskSource);
        } catch (DeadObjectException e) {
            // a dead binder is left to the caller instead of failing the task
            throw e;
        } catch (RemoteException e2) {
            // The binder error is converted into a Status, so it fails the task through
            // failWithStatus, wrapped in an ApiException.
            failWithStatus(ApiExceptionMapper.toStatus(e2));
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }

    @Override
    public final void setResult(final CallbackHolder holder, final boolean z) {
        // The flag is stored per task source, and the listener added next is given the same holder
        // and source.
        holder.taskResults.put(taskSource, Boolean.valueOf(z));
        final TaskCompletionSource<ResultT> source = taskSource;
        source.task.addOnCompleteListener(new TaskRunnable(holder, source));
    }

    @Override
    public final void failWithStatus(final Status status) {
        Objects.requireNonNull(callback);
        TaskCompletionSource<ResultT> source;
        ApiException exception;
        if(status.getResolution() != null) exception = new ResolvableApiException(status); else exception = new ApiException(status);
        source = taskSource;
        source.setException(exception);
    }

    @Override
    public final void failWithException(final RuntimeException ex) {
        taskSource.setException(ex);
    }

    @Override
    public final void checkNotRegistered(Api.ApiClient apiClient) {
        // getClass only throws NullPointerException when client is null; no registration lookup
        // happens here.
        client.getClass();
    }
}
