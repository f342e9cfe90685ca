/*
 * Holds a session's server name and username. Session hands out independent copies through the
 * copy constructor, and a null source yields a context whose fields are both null.
 */
package com.bellenor.controller.engine;

public class SessionContext {

    private String mServerName;
    private String mUsername;

    public SessionContext() {
    }

    public String getServerName() {
        return mServerName;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public SessionContext(SessionContext other) {
        if (other != null) {
            mServerName = other.mServerName;
            mUsername = other.mUsername;
        }
    }
}
