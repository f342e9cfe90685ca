/*
 * Stores one named string setting that belongs to a server, kept both as a reference to a Server
 * object and as a raw server_id column. The two stay in step: setting the Server copies its id,
 * setting the id writes it into any attached Server, and getServerId prefers the attached Server's
 * id.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;

public class ServerSetting extends Entity {

    public static final int REF_SERVER = 1;

    private static final long serialVersionUID = 5012211182424789144L;

    @DatabaseField(column = "name")
    private String name;

    @ManyToOne(id = REF_SERVER, sourceColumn = "server_id", targetColumn = "_id", cascadeLoadRefMask = 0)
    private Server server;

    /**
     * Starts at -1 until setServerId or a non-null setServer assigns it.
     */
    @DatabaseField(column = "server_id", getter = true, setter = true)
    private long serverId = -1;

    @DatabaseField(column = "value")
    private String value;

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public long getServerId() {
        return server == null ? serverId : server.getId();
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServer(Server server) {
        this.server = server;
        if (server != null) {
            serverId = server.getId();
        }
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
        if (server != null) {
            server.setId(serverId);
        }
    }

    public void setValue(String value) {
        this.value = value;
    }
}
