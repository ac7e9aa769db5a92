/*
 * Empty package-private class with no fields or methods.
 */
package com.lanveria.customer.service.message;

class Placeholder {
}
