package com.lanveria.customer.service.bean;

/**
 * The connection-statistics report FileUploadHelper.submitStatisticsInfo takes; the entry it sends
 * is built there from the session, so this carries nothing.
 */
public class StatisticsReport {
}
