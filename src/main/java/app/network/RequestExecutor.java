package app.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestExecutor {
    /**
     * Returns the Response for the given Request; I/O failures surface as IOException.
     */
    Response execute(Request request) throws IOException;
}
