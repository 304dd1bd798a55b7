/*
 * Interface that joins the LoginBrick and SimpleItemBrick listener contracts into one type.
 */
package unnamed;

public interface UserComponent extends LoginBrick.LoginListener, SimpleItemBrick.SimpleItemListener {

}
