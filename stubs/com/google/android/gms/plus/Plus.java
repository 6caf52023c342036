// Stand-in for the sign-in service's profile and account calls, for the local player.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static class People {
        // Null while nobody is signed in.
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.isConnected() ? new Person("Player") : null;
        }
    }

    public static class Account {
        // The local player is the only account, so there is no chosen account to forget.
        public void clearDefaultAccount(GoogleApiClient client) {
        }
    }
}
