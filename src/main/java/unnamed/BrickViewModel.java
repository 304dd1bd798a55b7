package unnamed;

/**
 * The view model that the bricks module's link and title bricks (brick__button_link,
 * brick__button_link_mosaic, brick__clickable_title) take as their viewModel variable.
 */
public interface BrickViewModel {
}
