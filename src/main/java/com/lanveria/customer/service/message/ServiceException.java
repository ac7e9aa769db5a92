/*
 * Checked exception that only carries a message passed to Exception.
 */
package com.lanveria.customer.service.message;

public class ServiceException extends Exception {

    public ServiceException(String er) {
        super(er);
    }
}
