/*
 * Declares product image operations: add, update by Long image id, list and delete by BigInteger
 * product id, sample images for a category or favourite, and has-image checks for a product or
 * favourite.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ProductImage;

import java.math.BigInteger;
import java.util.List;

public interface IProductImageManager extends IBaseMaintenanceManager {
	
	ProductImage addProductImage(ProductImage productImage);
	int updateProductImage(Long productImageId, ProductImage productImage);
	
	
	List<ProductImage> getProductImagebyIdProduct(BigInteger productId);
	
	/**
	 * Keyed by product id, not by image id.
	 */
	void deleteProductImage(BigInteger productId);
	
	ProductImage getProductCategorySampleImage(Long categoryId);
	
	boolean productHasImage(BigInteger productId);
	
	ProductImage getFavouriteSampleImage(Long chainId, Long branchId, Long favouriteId);
	
	boolean favouriteHasImage(Long chainId, Long branchId, Long favouriteId);

}
