// Stand-in.
package org.getspout.spoutapi.material;

public interface CustomBlock {
    String getName();

    String getFullName();
}
