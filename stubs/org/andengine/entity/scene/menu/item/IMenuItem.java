// Stand-in for AndEngine's IMenuItem: an entity of a menu scene, known by its id, told when the finger is over it.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
	int getID();

	void onSelected();

	void onUnselected();
}
