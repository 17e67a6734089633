/*
 * Immutable name and token pair whose toString returns only the name, so anything displaying it
 * shows the name.
 */
package rs.telenor.mymenu.settings;

public class UserToken {
    public final String token, name;

    public UserToken(String name, String token) {
        this.token = token;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
