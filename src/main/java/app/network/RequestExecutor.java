package app.network;

import java.io.IOException;

import lc.a0_2;
import lc.c0_2;

public interface RequestExecutor {
    /**
     * Returns a c0_2 for the given a0_2; I/O failures surface as IOException.
     */
    c0_2 execute(a0_2 request) throws IOException;
}
