/*
 * Marker interface that adds no members to oc5.
 */
package unnamed;

public interface ImageDataSource extends oc5 {

}
