package voting;

import retrofit2.Response;

/**
 * The HTTP answer that a vote came with.
 */
public class VoteDetails {
    private Response<?> response;

    public VoteDetails(Response<?> response) {
        this.response = response;
    }
}
