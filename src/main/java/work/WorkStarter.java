/*
 * Contract for starting work with the given id and input Data, returning a ListenableFuture for
 * the outcome.
 */
package work;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface WorkStarter {
    ListenableFuture<Void> start(Context context, UUID workId, Data data);
}
