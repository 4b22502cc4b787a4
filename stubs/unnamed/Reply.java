// Stand-in for the Flutter message channel's reply: the one answer to a message.
package unnamed;

public interface Reply {
    void reply(Object reply);
}
