/*
 * Lists the two stores a config value may be read from.
 */
package io.evdezo.actions.configs;

public enum EvdezoConfigDataSource {

    HC, USR
}
