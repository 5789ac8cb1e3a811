package com.alledex.small.model;

/**
 * A row of the city list.
 */
public class SCityModel {
}
