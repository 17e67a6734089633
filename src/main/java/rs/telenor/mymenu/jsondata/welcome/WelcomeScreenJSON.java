/*
 * Top-level welcome response whose only field wraps the WelcomeDataJSON payload.
 */
package rs.telenor.mymenu.jsondata.welcome;

public class WelcomeScreenJSON {
    public WelcomeDataJSON data;
}
