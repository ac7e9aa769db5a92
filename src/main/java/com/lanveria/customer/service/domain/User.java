/*
 * Contact compared by identifier alone, with a hash code derived from that identifier so it agrees
 * with equals. Its display text prefers the nickname over the name.
 */
package com.lanveria.customer.service.domain;

public class User extends LanveriaContact {

    @Override
    public boolean equals(Object object) {
        if (null != object && object instanceof User) {
            return this.getIdentifier().equals(((User) object).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 17 * this.getIdentifier().hashCode();
    }

    @Override
    public String toString() {
        return this.nickname != null ? this.nickname : this.name;
    }
}
