package work;

import android.content.Context;

import concurrent.PendingResult;

import java.util.UUID;

public interface WorkStarter {
    /**
     * Starts the work with id workId. The result type is Void, so it carries no value.
     */
    PendingResult<Void> start(Context context, UUID workId, MessageUtils messageUtils);
}
