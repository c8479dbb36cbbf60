/*
 * Contract for starting work with the given id as foreground work described by ForegroundInfo,
 * returning a ListenableFuture for the outcome.
 */
package work;

import android.content.Context;

import androidx.work.ForegroundInfo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundWorkStarter {
    ListenableFuture<Void> start(Context context, UUID workId, ForegroundInfo foregroundInfo);
}
