// Stand-in server (see StandInServer): one part of the program's server API.
package standin;

/**
 * The endpoints of one part of the app, each answered in the shape the app's models read. A
 * part is a public class in package {@code standin} with a no-argument constructor; the server
 * finds every such class on the class path when it starts, so a part adds its endpoints by adding
 * its own file (see StartChainPart for the start chain's).
 */
public interface Part {

    /**
     * Adds this part's handlers. The shared state (agents, sessions, balances) comes with the
     * routes: {@code routes.state()}.
     */
    void register(Routes routes);
}
