/*
 * Stores and reads per-account, per-location setting rows (SystemParam) through the inherited
 * entityManager, and when certain settings are saved it rewrites the related product prices,
 * product codes, stock balances, tax rates, stores, customer loan limits and emails so the data
 * follows the new setting. updateSystemParams is the main path: for each incoming row it inserts
 * or updates the setting, then runs the statements tied to that setting's name and value, and
 * flushes once at the end. Because rows are handled in list order, one setting's side effects can
 * change which rows a later setting in the same list touches. The getters build JPQL with optional
 * location and name filters. getParamValue and getValueLoyalty return the value of the matching
 * row with the highest paramId.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.consts.MaintenanceConsts;
import ez.store.maintenance.ejb.entity.EzParam;
import ez.store.maintenance.ejb.entity.Store;
import ez.store.maintenance.ejb.entity.SystemParam;
import ez.store.maintenance.ejb.session.manager.ISystemParamManager;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless local session bean with no transaction annotation shown, so by EJB default each public
 * method joins or starts a container-managed transaction. An unchecked exception partway through
 * updateSystemParams therefore rolls back the setting rows and side effects already written in
 * that call.
 */
@Stateless
@Local(ISystemParamManager.class)
public class SystemParamManagerBean extends BaseMaintenanceManagerBean implements ISystemParamManager {
	/**
	 * Persists only rows whose value is non-null and non-empty, so a blank setting is not stored
	 * at all. The flush sends the inserts now, so constraint errors surface inside this call
	 * instead of at commit. An empty list just flushes.
	 */
	@Override
	public void insertSystemParams(List<SystemParam> paramsList) {
		for (SystemParam systemParam : paramsList) {
			if (systemParam.getParamValue() != null && !systemParam.getParamValue().isEmpty())
				entityManager.persist(systemParam);
		}
		entityManager.flush();
	}

	@Override
	public void updateSystemParams(List<SystemParam> paramsList) {
		// Reassigned on every iteration, so a count from one parameter never carries over to the
		// next.
		long count = 0;
		for (SystemParam systemParam : paramsList) {
			String sql = "select count(*) from SystemParam as s where s.accountId =:accountId and s.locationId =:locationId and s.paramName =:paramName";

			Query query = entityManager.createQuery(sql);
			query.setParameter("accountId", systemParam.getAccountId());
			query.setParameter("locationId", systemParam.getLocationId());
			query.setParameter("paramName", systemParam.getParamName());
			// Any failure of the count query, including an unexpected result type in the cast,
			// counts as zero rows and sends the parameter down the insert path.
			try {
				count = (long) query.getSingleResult();
			} catch (Exception e) {
				count = 0;
			}
			// Upsert keyed on account, location and name. With no match the incoming entity is
			// persisted as a new row. With one or more matches a bulk JPQL update sets value,
			// updUser and updDttm on every matching row, bypassing the persistence context.
			if (count <= 0) {
				entityManager.persist(systemParam);
			} else {
				sql = "update SystemParam as s set s.paramValue =:paramValue, s.updUser =:updUser,  s.updDttm =:updDttm where s.accountId =:accountId and s.locationId =:locationId and s.paramName =:paramName";

				query = entityManager.createQuery(sql);
				query.setParameter("paramValue", systemParam.getParamValue());
				query.setParameter("updUser", systemParam.getUpdUser());
				query.setParameter("updDttm", systemParam.getUpdDttm());
				query.setParameter("accountId", systemParam.getAccountId());
				query.setParameter("locationId", systemParam.getLocationId());
				query.setParameter("paramName", systemParam.getParamName());
				query.executeUpdate();
			}

			// Side effects below are picked by parameter name and run after the setting row is
			// written, whether it was inserted or updated. Most blocks compare against the
			// literals "0" or "1", so any other value changes only the setting row.
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE)) {
				// The backup insert must run before the zeroing updates, otherwise it would copy
				// zeros. It copies only product_type "1" rows whose disp_status is not "9", while
				// the zeroing below covers every product_type "1" row of the location whatever its
				// disp_status.
				if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("0")) {
					// Backup cac gia buon san pham
					sql = "insert into tbl_backup_product_wholesale_prices (product_id, wholesale_price, location_id, account_id, account_no, reg_user, reg_dttm, upd_user, upd_dttm) "
							+ "select product_id, wholesale_price, location_id, account_id, account_no, reg_user, reg_dttm, upd_user, upd_dttm from tbl_products where account_id = :accountId and location_id =:locationId and product_type =:productType and disp_status != :dispStatus and wholesale_price != :zeroPrice";

					// Prices already at 0 are left out, so saving "0" again keeps the backup of the
					// real prices as the newest. The restore reads only the newest row per product.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("dispStatus", "9");
					query.setParameter("productType", "1");
					query.setParameter("zeroPrice", 0);
					query.executeUpdate();

					// Cap nhat het ve 0
					sql = "update tbl_products set wholesale_price = 0, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();

					// Unit rows are zeroed through a subquery on the same product_type "1" set, so
					// unit rows of products of other types keep their price.
					sql = "update tbl_product_unit_product set wholesale_price = 0, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_id in (select p.product_id from tbl_products as p where p.account_id =:accountId and p.location_id =:locationId and p.product_type =:productType)";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();
				} else if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("1")) {
					// Restore lai cac gia san pham truoc do
					sql = "update tbl_products set wholesale_price = ifnull((select wholesale_price from tbl_backup_product_wholesale_prices where tbl_products.product_id = tbl_backup_product_wholesale_prices.product_id order by backup_id DESC limit 1),wholesale_price), upd_dttm =:date, upd_user = :updUser  where tbl_products.account_id = :accountId and tbl_products.location_id =:locationId and tbl_products.product_type =:productType and disp_status != :dispStatus";
					// Each product takes the wholesale_price of its newest backup row (highest
					// backup_id), matched on product_id alone. ifnull keeps the current price when
					// the product has no backup row.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("dispStatus", "9");
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();

					// Unit prices are rebuilt as the backed-up product price times the unit's
					// quantity. For example, a backup price of 5000 with quantity 12 gives 60000.
					// Units with no backup keep their price. This covers every unit row of the
					// location not at disp_status "9", with no product-type filter.
					sql = "update tbl_product_unit_product set wholesale_price = ifnull((select (wholesale_price * tbl_product_unit_product.quantity) from tbl_backup_product_wholesale_prices where tbl_product_unit_product.product_id = tbl_backup_product_wholesale_prices.product_id ORDER BY backup_id DESC LIMIT 1),wholesale_price), upd_dttm =:date, upd_user = :updUser  where tbl_product_unit_product.account_id = :accountId and tbl_product_unit_product.location_id =:locationId and tbl_product_unit_product.disp_status != :dispStatus";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("dispStatus", "9");
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("date", new Date());
					query.executeUpdate();

					// Xoa cac backup gia san pham da dung
					sql = "delete from BackupProductWholesalePrice where accountId = :accountId and locationId =:locationId";
					// Every backup of the account and location is removed after both restores, so
					// the next "0" starts a fresh backup set. The delete must stay after the two
					// updates that read the backup table.
					query = entityManager.createQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.executeUpdate();
				}
			}

			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_BARCODE)) {
				// Same backup-then-blank pattern as wholesale prices, applied to product_code. The
				// backup has to run first so it captures the codes before they are blanked.
				if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("0")) {
					// Backup cac ma san pham
					sql = "insert into tbl_backup_product_codes (product_id, product_code, location_id, account_id, account_no, reg_user, reg_dttm, upd_user, upd_dttm) "
							+ "select product_id, product_code, location_id, account_id, account_no, reg_user, reg_dttm, upd_user, upd_dttm from tbl_products where account_id = :accountId and location_id =:locationId and product_type =:productType and disp_status != :dispStatus and product_code != :blankCode";

					// Blank codes are left out, so saving "0" again keeps the backup of the real codes.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("dispStatus", "9");
					query.setParameter("productType", "1");
					query.setParameter("blankCode", "");
					query.executeUpdate();

					// Cap nhat het ve ''
					sql = "update tbl_products set product_code = '', upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_type =:productType";
					// Blanks the code on every product_type "1" row of the location, including
					// rows at disp_status "9" that the backup skipped.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "1");
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("date", new Date());
					query.executeUpdate();
				} else if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("1")) {
					// Restore lai cac ma san pham truoc do
					sql = "update tbl_products set product_code = ifnull((select product_code from tbl_backup_product_codes where tbl_products.product_id = tbl_backup_product_codes.product_id order by backup_id DESC limit 1),product_code), upd_dttm =:date, upd_user = :updUser  where tbl_products.account_id = :accountId and tbl_products.location_id =:locationId and tbl_products.product_type =:productType and disp_status != :dispStatus";
					// Each product takes the code from its newest backup row. ifnull keeps the
					// current code when there is none, so products created while codes were off
					// stay blank.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("dispStatus", "9");
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();

					// Xoa cac backup ma san pham da dung
					sql = "delete from BackupProductCode where accountId = :accountId and locationId =:locationId";
					// Clears the code backups only after the restore has read them.
					query = entityManager.createQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.executeUpdate();
				}
			}

			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_OPTION)) {
				// Value "0" sets tax_percent to null on products with no default tax category,
				// across all product types and statuses. The VAT value block further down sets
				// tax_percent for a similar product set when a value is given.
				if (systemParam.getParamValue().equals("0")) {
					sql = "update tbl_products set tax_percent = null where account_id = :accountId and location_id =:locationId and default_tax_category_id is null";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.executeUpdate();
				}
			}
			// kho vat tu
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_MATERIAL)) {
				// Kiem tra ve Store tuong ung
				sql = "from Store where accountId = :accountId and locationId = :locationId and storeType =:storeType";
				// Stores of type "10" for the location are looked up before branching. Only the
				// first result is kept, and it is used only outside the "0" branch.
				TypedQuery<Store> queryStore = entityManager.createQuery(sql, Store.class);
				queryStore.setParameter("accountId", systemParam.getAccountId());
				queryStore.setParameter("locationId", systemParam.getLocationId());
				queryStore.setParameter("storeType", "10");

				List<Store> lstStore = queryStore.getResultList();
				Store materialStore = null;
				if (lstStore != null && lstStore.size() > 0) {
					materialStore = lstStore.get(0);
				}

				// Value "0" sets every type "10" store of the location to disp_status "9" and
				// resets product_material_option to '0' for all product_type "1" products. Any
				// other value takes the else branch.
				if (systemParam.getParamValue().equals("0")) {
					// Xoa kho
					sql = "update Store set dispStatus=:deleteStatus where accountId = :accountId and locationId =:locationId and storeType =:storeType";
					query = entityManager.createQuery(sql);
					query.setParameter("deleteStatus", "9");
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("storeType", "10");
					query.executeUpdate();

					// Update tat ca nguyen vat lieu ve default
					sql = "update tbl_products set product_material_option = '0' where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "1");
					query.executeUpdate();
				} else {
					//Set nhưng vật liệu trong kho sẽ chuyển sang chế độ quản lý vật liệu
					sql ="update tbl_products set product_material_option = '1' where account_id = :accountId and location_id =:locationId and product_type =:productType and product_id in (select product_id from tbl_product_materials where disp_status = :dispStatus and account_id = :accountId and location_id =:locationId)";
					// A product gets option '1' only if it has a tbl_product_materials row with
					// disp_status "1" for the same account and location. Other products keep their
					// current option.
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "1");
					query.setParameter("dispStatus", "1");
					query.executeUpdate();
					
					// Kich hoat kho nguyen vat lieu
					if (materialStore != null) {
						sql = "update Store set dispStatus=:activeStatus where storeId = :storeId";
						query = entityManager.createQuery(sql);
						query.setParameter("activeStatus", "1");
						query.setParameter("storeId", materialStore.getStoreId());
						query.executeUpdate();
					} else {
						// The description is read as stateId and store name separated by a colon.
						// For example, "7:Materials" gives stateId 7 and name "Materials". A
						// non-numeric first part makes parseLong throw, and any text after a
						// second colon is dropped.
						String[] des = systemParam.getDescription().split(":");
						Long stateId = Long.parseLong(des[0]);
						String storeName = des[1];
						Store store = new Store();
						store.setStoreName(storeName);
						store.setStoreType("10");
						store.setAccountId(systemParam.getAccountId());
						store.setAccountNo(systemParam.getAccountNo());
						store.setLocationId(systemParam.getLocationId());
						store.setStateId(stateId);
						store.setAddress("");
						store.setPhone("");
						store.setDispStatus("1");
						store.setIsDefault("1");
						// The registration time and user are taken from the setting's update
						// fields, so the new store's creation stamp matches this settings change.
						store.setRegDttm(systemParam.getUpdDttm());
						store.setRegUser(systemParam.getUpdUser());
						entityManager.persist(store);
					}
				}
			}

			// cap nhat o day ảnh hưởng đến tồn kho
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE)) {
				// Value "0" turns off stock tracking for product_type "1". It sets the option to
				// '0', zeroes balance and portfolio_amount, and deletes all their transactions.
				// Setting "1" later only flips the option back and does not rebuild the deleted
				// data.
				if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("0")) {
					sql = "update tbl_products set product_balance_option = '0', upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "1");
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("date", new Date());
					query.executeUpdate();
					
					sql = "update tbl_product_balances set product_balance = 0, upd_dttm =:date, upd_user = :updUser, portfolio_amount = 0 where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();
					
					sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "1");
					query.executeUpdate();
					
				} else if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("1")) {
					// Value "1" enables tracking only for products whose material option is null
					// or '0'. A product-material setting earlier in the same list can therefore
					// change which products qualify.
					sql = "update tbl_products set product_balance_option = '1', upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId  and product_type =:productType and (product_material_option is null or product_material_option = '0')";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("productType", "1");
					query.setParameter("date", new Date());
					query.executeUpdate();
				}
			}
			// Neu Ton kho vat lieu 0 -> thiet lap con so 0 cho ban ghi
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE)) {
				if (systemParam.getParamValue().equals("0")) {
					// Same reset for product_type "5" balances and transactions. Product rows and
					// update stamps are left untouched.
					sql = "update tbl_product_balances set product_balance = 0, portfolio_amount = 0 where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "5");
					query.executeUpdate();
					// xoa tat ca ban ghi giao dich cu
					sql = "delete from tbl_product_transactions where account_id = :accountId and location_id =:locationId and product_type =:productType";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("productType", "5");
					query.executeUpdate();
				} 
				
			}

			// update trang thai tat ca tin nhan approval khi chuyen che do
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_EMAIL_MARKETING_APPROVAL)) {
				if (systemParam.getParamValue().equals("0")) {
					// chuyen cac email co status 1 sang status 3
					sql = "update tbl_emails set disp_status = '3' where account_id = :accountId and disp_status = '1'";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.executeUpdate();
				}
			}

			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT)) {
				if (systemParam.getParamValue() != null && systemParam.getParamValue().equals("0")) {
					// Zeroes loan_limit on every customer balance of the location, overwriting
					// individual limits.
					sql = "update tbl_customer_balances set loan_limit = 0, upd_dttm = :date, upd_user = :updUser where account_id = :accountId and location_id =:locationId";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("date", new Date());
					query.executeUpdate();
				}
			}

			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT_AMOUNT)) {
				if (systemParam.getParamValue() != null) {
					// The raw string value is bound to loan_limit, so conversion to the column
					// type is left to the database. For example, "5000000" sets that limit on
					// every customer balance of the location.
					sql = "update tbl_customer_balances set loan_limit = :loanLimit, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("date", new Date());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("loanLimit", systemParam.getParamValue());
					query.executeUpdate();
				}
			}
			/// start cap nhat voi default minstock,maxstock
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY)) {
				if (systemParam.getParamValue() != null) {
					// Default minimum stock is written only to products with
					// product_balance_option "1". It reaches products enabled by an earlier
					// balance setting in the same list, while products with tracking off keep
					// their value.
					sql = "update tbl_products set min_stock_qty = :minStock, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_balance_option =:productBalanceOption ";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("date", new Date());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("minStock", systemParam.getParamValue());
					query.setParameter("productBalanceOption", "1");
					query.executeUpdate();
				}
			}
			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY)) {
				if (systemParam.getParamValue() != null) {
					// Same rule for the maximum: only products with balance option "1" receive the
					// new default.
					sql = "update tbl_products set max_stock_qty = :maxStock, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and product_balance_option =:productBalanceOption ";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("date", new Date());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("maxStock", systemParam.getParamValue());
					query.setParameter("productBalanceOption", "1");
					query.executeUpdate();
				}
			}
			/// end cap nhat voi default minstock,maxstock

			if (systemParam.getParamName().equals(MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_VALUE)) {
				if (systemParam.getParamValue() != null) {
					// Applies the VAT value to products without a default tax category and not at
					// disp_status "9". Products with their own tax category keep their rate.
					sql = "update tbl_products set tax_percent = :taxPercent, upd_dttm =:date, upd_user = :updUser where account_id = :accountId and location_id =:locationId and default_tax_category_id is null and disp_status != :dispStatus";
					query = entityManager.createNativeQuery(sql);
					query.setParameter("accountId", systemParam.getAccountId());
					query.setParameter("locationId", systemParam.getLocationId());
					query.setParameter("date", new Date());
					query.setParameter("updUser", systemParam.getUpdUser());
					query.setParameter("taxPercent", systemParam.getParamValue());
					query.setParameter("dispStatus", "9");
					query.executeUpdate();
				}
			}
		}

		// A single flush after the loop pushes any pending persists (new settings or the material
		// store) to the database within this call.
		entityManager.flush();
	}

	// update token
	@Override
	public void updateLoyalTyTokenParamAndTokenString(List<SystemParam> paramsList) {

		for (SystemParam systemParam : paramsList) {
			// Update only: when no row matches the account, location and name, nothing is created
			// and the call still completes. Value, updUser and updDttm are copied from the
			// incoming object.
			String sql = "update SystemParam as s set s.paramValue =:paramValue, s.updUser =:updUser,  s.updDttm =:updDttm where s.accountId =:accountId and s.locationId =:locationId and s.paramName =:paramName";

			Query query = entityManager.createQuery(sql);
			query.setParameter("paramValue", systemParam.getParamValue());
			query.setParameter("updUser", systemParam.getUpdUser());
			query.setParameter("updDttm", systemParam.getUpdDttm());
			query.setParameter("accountId", systemParam.getAccountId());
			query.setParameter("locationId", systemParam.getLocationId());
			query.setParameter("paramName", systemParam.getParamName());
			query.executeUpdate();

		}
		entityManager.flush();

	}

	@Override
	public List<EzParam> getEzParams() {
		// Returns every EzParam row in ascending paramId, with no account or location filter.
		String sql = "from EzParam order by paramId asc";
		TypedQuery<EzParam> query = entityManager.createQuery(sql, EzParam.class);
		List<EzParam> list = query.getResultList();
		return list;
	}

	@Override
	public List<SystemParam> getSystemParams(Long accountId, Long locationId, List<String> lstParamName) {
		String sql = "from SystemParam where accountId =:accountId";

		// A null or negative locationId drops the location filter, so settings from every location
		// of the account are returned. Zero is a real filter here.
		if (locationId != null && locationId >= 0) {
			sql += " and locationId =:locationId";
		}

		// Builds one OR group with numbered names. For example, two names give " and ((paramName =
		// :paramName0) or(paramName = :paramName1))", and each :paramNameN is bound below to the
		// list element at the same index.
		if (lstParamName != null && lstParamName.size() > 0) {
			sql += " and (";

			for (int i = 0; i < lstParamName.size(); i++) {
				if (i < (lstParamName.size() - 1))
					sql += "(paramName = :paramName" + i + ") or";
				else
					sql += "(paramName = :paramName" + i + "))";
			}
		}

		TypedQuery<SystemParam> query = entityManager.createQuery(sql, SystemParam.class);
		query.setParameter("accountId", accountId);

		if (locationId != null && locationId >= 0)
			query.setParameter("locationId", locationId);

		// Bindings must mirror the names appended above. An empty list adds no clause and binds
		// nothing, so every setting matching the other filters comes back.
		if (lstParamName != null) {
			for (int i = 0; i < lstParamName.size(); i++)
				query.setParameter("paramName" + i, lstParamName.get(i));
		}

		List<SystemParam> list = query.getResultList();

		return list;
	}

	@Override
	public List<SystemParam> getSystemParams(String accountNo, Long locationId, List<String> lstParamName) {
		// Same filter-building and binding as the accountId overload, keyed on accountNo instead.
		String sql = "from SystemParam where accountNo =:accountNo";

		if (locationId != null && locationId >= 0)
			sql += " and locationId =:locationId";

		if (lstParamName != null && lstParamName.size() > 0) {
			sql += " and (";

			for (int i = 0; i < lstParamName.size(); i++) {
				if (i < (lstParamName.size() - 1))
					sql += "(paramName = :paramName" + i + ") or";
				else
					sql += "(paramName = :paramName" + i + "))";
			}
		}

		TypedQuery<SystemParam> query = entityManager.createQuery(sql, SystemParam.class);
		query.setParameter("accountNo", accountNo);

		if (locationId != null && locationId >= 0)
			query.setParameter("locationId", locationId);

		if (lstParamName != null) {
			for (int i = 0; i < lstParamName.size(); i++)
				query.setParameter("paramName" + i, lstParamName.get(i));
		}

		List<SystemParam> list = query.getResultList();

		return list;
	}

	@Override
	public String getParamValue(Long accountId, Long locationId, String paramName) {
		String sql = "from SystemParam where accountId =:accountId and paramName =:paramName";
		// Unlike the list getters, only a positive locationId filters here. Null, 0 or negative
		// match any location, and the order by makes the highest paramId win. For example, if
		// matching rows have ids 4 and 9, the value of row 9 is returned.
		if (locationId != null && locationId > 0) {
			sql += " and locationId =:locationId";
		}
		sql += " order by paramId desc";
		TypedQuery<SystemParam> query = entityManager.createQuery(sql, SystemParam.class);
		query.setParameter("accountId", accountId);
		query.setParameter("paramName", paramName);

		if (locationId != null && locationId > 0)
			query.setParameter("locationId", locationId);

		List<SystemParam> list = query.getResultList();
		// Returns null when nothing matches, which callers cannot tell apart from a stored null
		// value.
		if (list != null && list.size() > 0)
			return list.get(0).getParamValue();
		else
			return null;
	}

	@Override
	public String getValueLoyalty(String paramName, Long accountId, Long locationId) {
		// Location is always part of the filter. When duplicates exist, the highest paramId's
		// value is returned, or null when none match.
		String sql = "from SystemParam where accountId =:accountId and paramName =:paramName and locationId =:locationId";
		sql += " order by paramId desc";
		TypedQuery<SystemParam> query = entityManager.createQuery(sql, SystemParam.class);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("paramName", paramName);
		List<SystemParam> list = query.getResultList();
		if (list != null && list.size() > 0)
			return list.get(0).getParamValue();
		else
			return null;
	}

	@Override
	public SystemParam getSystemParamByParamName(String paramName, Long accountId, Long locationId) {
		// There is no order by, so with several matches the row the database returns first is
		// used. Returns null when nothing matches.
		String sql = "from SystemParam where accountId =:accountId and paramName =:paramName and locationId =:locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("paramName", paramName);

		List<SystemParam> list = query.getResultList();
		if (list != null && list.size() > 0)
			return list.get(0);
		else
			return null;
	}

	@Override
	public void updateSystemParamValue(Long accountId, Long locationId, String paramName, String paramValue) {
		// The base string ends with a space so the optional location clause joins cleanly. A null
		// or negative locationId updates the named setting in every location of the account. Only
		// value and updDttm change; updUser stays as it was, and no row is created when none
		// matches.
		String sql = "update SystemParam set paramValue =:paramValue, updDttm =:updDttm where accountId =:accountId and paramName =:paramName ";

		if (locationId != null && locationId >= 0)
			sql += "and locationId =:locationId";

		Query query = entityManager.createQuery(sql);
		query.setParameter("paramValue", paramValue);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		query.setParameter("paramName", paramName);

		if (locationId != null && locationId >= 0)
			query.setParameter("locationId", locationId);

		query.executeUpdate();
	}

	@Override
	public String checkConnection() {
		// Native query that reads no table and returns the string "ok" from the database. A
		// connection or query failure propagates as an exception instead of a different return
		// value.
		String sql = "select 'ok'";

		Query query = entityManager.createNativeQuery(sql);

		return query.getSingleResult().toString();
	}
}
