// Stand-in server (see StandInServer): answers one endpoint.
package standin;

/**
 * Builds the reply to one request from what the request carries and the server's state.
 */
@FunctionalInterface
public interface Handler {
    Reply handle(Request request);
}
