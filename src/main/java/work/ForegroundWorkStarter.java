package work;

import android.content.Context;

import concurrent.PendingResult;

import java.util.UUID;

public interface ForegroundWorkStarter {
    /**
     * Like WorkStarter, but also takes foregroundInfo. The result again carries no value.
     */
    PendingResult<Void> start(Context context, UUID workId, androidx.work.b_2 foregroundInfo);
}
