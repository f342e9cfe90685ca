/*
 * Groups chat participant ids into two sets, standard and underage; both getters return the live
 * sets, which callers fill directly.
 */
package com.bellenor.model.pojo;

import java.util.HashSet;
import java.util.Set;

public class ValidChatParticipantIds {
    private final Set<String> standard = new HashSet<>();
    private final Set<String> underage = new HashSet<>();

    public Set<String> getStandard() {
        return standard;
    }

    public Set<String> getUnderage() {
        return underage;
    }
}
