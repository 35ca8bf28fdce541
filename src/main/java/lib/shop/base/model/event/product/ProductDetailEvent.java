package lib.shop.base.model.event.product;

/**
 * Event bus message asking the open product list to show a product's detail screen.
 */
public class ProductDetailEvent {
}
