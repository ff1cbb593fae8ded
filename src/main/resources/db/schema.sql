-- Tables, views and stored procedures of the maintenance module (MariaDB 10.11, utf8mb4).
-- Load into an empty database: mysql ezstore < src/main/resources/db/schema.sql

SET NAMES utf8mb4;

-- ==== Countries, zones, states and manufacturers: tables ====

CREATE TABLE tbl_countries (
	country_id BIGINT NOT NULL AUTO_INCREMENT,
	country_name VARCHAR(255),
	PRIMARY KEY (country_id)
);

CREATE TABLE tbl_zones (
	zone_id BIGINT NOT NULL AUTO_INCREMENT,
	country_id BIGINT,
	zone_name VARCHAR(255),
	PRIMARY KEY (zone_id)
);

CREATE TABLE tbl_states (
	state_id BIGINT NOT NULL AUTO_INCREMENT,
	state_name VARCHAR(255),
	country_id BIGINT,
	zone_id BIGINT,
	PRIMARY KEY (state_id)
);

CREATE TABLE tbl_manufactures (
	manufacture_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	manufacture_name VARCHAR(255),
	email VARCHAR(255),
	address VARCHAR(255),
	phone VARCHAR(255),
	description VARCHAR(255),
	is_default VARCHAR(255),
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (manufacture_id)
);

-- ==== Store setup: settings, stores, seating, location categories, getting started, invoice templates, printers, contract extensions: tables ====

CREATE TABLE tbl_system_params (
	param_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	param_name VARCHAR(100),
	param_value TEXT,
	description VARCHAR(1000),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (param_id)
);

CREATE TABLE tbl_ez_params (
	param_id BIGINT NOT NULL AUTO_INCREMENT,
	param_name VARCHAR(100),
	param_value TEXT,
	PRIMARY KEY (param_id)
);

CREATE TABLE tbl_backup_product_wholesale_prices (
	backup_id BIGINT NOT NULL AUTO_INCREMENT,
	product_id BIGINT UNSIGNED,
	wholesale_price DECIMAL(19,4),
	location_id BIGINT,
	account_id BIGINT,
	account_no VARCHAR(255),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (backup_id)
);

CREATE TABLE tbl_backup_product_codes (
	backup_id BIGINT NOT NULL AUTO_INCREMENT,
	product_id BIGINT UNSIGNED,
	product_code VARCHAR(255),
	location_id BIGINT,
	account_id BIGINT,
	account_no VARCHAR(255),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (backup_id)
);

CREATE TABLE tbl_stores (
	store_id BIGINT NOT NULL AUTO_INCREMENT,
	store_name VARCHAR(255),
	store_type VARCHAR(10),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	state_id BIGINT,
	address VARCHAR(500),
	phone VARCHAR(50),
	email VARCHAR(255),
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	is_default VARCHAR(10),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (store_id)
);

CREATE TABLE tbl_areas (
	area_id BIGINT NOT NULL AUTO_INCREMENT,
	parent_id BIGINT,
	location_id BIGINT,
	area_name VARCHAR(255),
	image_content LONGBLOB,
	disp_status VARCHAR(10),
	PRIMARY KEY (area_id)
);

CREATE TABLE tbl_area_instances (
	area_instance_id BIGINT NOT NULL AUTO_INCREMENT,
	area_id BIGINT,
	location_id BIGINT,
	instance_name VARCHAR(255),
	disp_status VARCHAR(10),
	PRIMARY KEY (area_instance_id)
);

CREATE TABLE tbl_tables (
	table_id BIGINT NOT NULL AUTO_INCREMENT,
	area_id BIGINT,
	location_id BIGINT,
	table_name VARCHAR(255),
	available VARCHAR(10),
	capacity INT,
	top_position INT,
	left_position INT,
	position INT,
	disp_status VARCHAR(10),
	PRIMARY KEY (table_id)
);

CREATE TABLE tbl_location_categories (
	location_category_id BIGINT NOT NULL AUTO_INCREMENT,
	parent_id BIGINT DEFAULT 0,
	tree_path VARCHAR(1000),
	level_depth INT DEFAULT 0,
	category_name VARCHAR(255),
	description VARCHAR(1000),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	disp_status VARCHAR(10),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (location_category_id)
);

CREATE TABLE tbl_getting_started (
	getting_started_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	user_id BIGINT,
	user_name VARCHAR(255),
	user_full_name VARCHAR(255),
	PRIMARY KEY (getting_started_id)
);

CREATE TABLE tbl_invoice_templates (
	template_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	template_type VARCHAR(10),
	template_name VARCHAR(255),
	template_content TEXT,
	is_default VARCHAR(10),
	disp_status VARCHAR(10),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (template_id)
);

CREATE TABLE tbl_printers (
	printer_id BIGINT UNSIGNED NOT NULL AUTO_INCREMENT,
	printer_name VARCHAR(255),
	printer_type VARCHAR(10),
	ip_address VARCHAR(100),
	paper_size VARCHAR(20),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	disp_status VARCHAR(10),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (printer_id)
);

CREATE TABLE tbl_printer_products (
	printer_id BIGINT UNSIGNED NOT NULL,
	product_id BIGINT UNSIGNED NOT NULL,
	disp_status VARCHAR(10),
	location_id BIGINT,
	account_id BIGINT,
	account_no VARCHAR(255),
	reg_user VARCHAR(255),
	reg_dttm DATETIME,
	upd_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (printer_id, product_id)
);

CREATE TABLE tbl_contract_extensions (
	contract_extension_id BIGINT NOT NULL AUTO_INCREMENT,
	mac VARCHAR(255),
	app_trans_id VARCHAR(255),
	num_of_request INT DEFAULT 0,
	num_of_month INT,
	status VARCHAR(10),
	location_id BIGINT,
	reg_dttm DATETIME,
	upd_dttm DATETIME,
	PRIMARY KEY (contract_extension_id)
);

-- ==== Products and services: tables ====

CREATE TABLE tbl_products (
	product_id BIGINT UNSIGNED NOT NULL,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	product_code VARCHAR(255),
	product_name VARCHAR(500),
	product_type VARCHAR(255),
	description TEXT,
	short_description TEXT,
	manufacture_id BIGINT,
	default_product_category_id BIGINT,
	default_product_unit_id BIGINT,
	default_tax_category_id BIGINT,
	default_product_industry_id BIGINT,
	default_location_category_id BIGINT,
	wholesale_price DECIMAL(19,4),
	price DECIMAL(19,4),
	price_big_sale DECIMAL(19,4),
	retail_price DECIMAL(19,4),
	average_price DECIMAL(19,4),
	min_price DECIMAL(19,4),
	max_price DECIMAL(19,4),
	reduction_price DECIMAL(19,4),
	reduction_percent DECIMAL(19,4),
	tax_percent DECIMAL(19,4),
	include_tax_option VARCHAR(255),
	min_stock_qty BIGINT,
	max_stock_qty BIGINT,
	color VARCHAR(255),
	product_material_option VARCHAR(255),
	product_balance_option VARCHAR(255),
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_id)
);

CREATE TABLE tbl_product_units (
	product_unit_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	unit_name VARCHAR(255),
	unit_type VARCHAR(255) DEFAULT '1',
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_unit_id)
);

CREATE TABLE tbl_product_unit_product (
	product_id BIGINT UNSIGNED NOT NULL,
	product_unit_id BIGINT NOT NULL,
	default_unit VARCHAR(255),
	quantity DECIMAL(19,4),
	wholesale_price DECIMAL(19,4),
	average_price DECIMAL(19,4),
	price DECIMAL(19,4),
	price_big_sale DECIMAL(19,4),
	barcode VARCHAR(255),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_id, product_unit_id)
);

CREATE TABLE tbl_product_balances (
	product_balance_id BIGINT NOT NULL AUTO_INCREMENT,
	product_id BIGINT UNSIGNED,
	product_code VARCHAR(255),
	product_name VARCHAR(500),
	product_type VARCHAR(255),
	manufacture_id BIGINT,
	product_unit_id BIGINT,
	product_category_id BIGINT,
	product_balance DECIMAL(19,4),
	portfolio_amount DECIMAL(19,4),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_balance_id)
);

CREATE TABLE tbl_customer_products (
	customer_id BIGINT UNSIGNED NOT NULL,
	product_id BIGINT UNSIGNED NOT NULL,
	account_id BIGINT,
	location_id BIGINT,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	PRIMARY KEY (customer_id, product_id)
);

CREATE TABLE tbl_invoice_details (
	invoice_detail_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	product_id BIGINT UNSIGNED,
	product_type VARCHAR(255),
	product_code VARCHAR(255),
	product_name VARCHAR(500),
	description TEXT,
	product_category_id BIGINT,
	category_name VARCHAR(255),
	product_unit_id BIGINT,
	unit_name VARCHAR(255),
	base_unit_id BIGINT,
	base_unit_name VARCHAR(255),
	quantity DECIMAL(19,4),
	base_quantity DECIMAL(19,4),
	manufacture_id BIGINT,
	manufacture_name VARCHAR(255),
	tax_category_id BIGINT,
	tax_category_name VARCHAR(255),
	tax_percent DECIMAL(19,4),
	wholesale_price DECIMAL(19,4),
	price DECIMAL(19,4),
	average_price DECIMAL(19,4),
	product_balance_option VARCHAR(255),
	product_material_option VARCHAR(255),
	PRIMARY KEY (invoice_detail_id)
);

-- ==== Product catalogue: categories, images, materials, taxes, suppliers: tables ====

CREATE TABLE tbl_product_categories (
	product_category_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	parent_id BIGINT DEFAULT 0,
	tree_path VARCHAR(1000),
	level_depth INT DEFAULT 0,
	category_name VARCHAR(255),
	description TEXT,
	commission_rate DECIMAL(19,4),
	margin_rate DECIMAL(19,4),
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_category_id)
);

CREATE TABLE tbl_product_images (
	product_image_id BIGINT NOT NULL AUTO_INCREMENT,
	product_id BIGINT UNSIGNED,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	product_image_content LONGBLOB,
	image_position INT,
	is_default VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_image_id)
);

CREATE TABLE tbl_product_materials (
	product_id BIGINT UNSIGNED NOT NULL,
	material_id BIGINT UNSIGNED NOT NULL,
	material_unit_id BIGINT NOT NULL,
	quantity DECIMAL(19,4),
	account_id BIGINT,
	location_id BIGINT,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_id, material_id, material_unit_id)
);

CREATE TABLE tbl_product_taxes (
	product_id BIGINT UNSIGNED NOT NULL,
	tax_category_id BIGINT NOT NULL,
	account_id BIGINT,
	location_id BIGINT,
	product_name VARCHAR(255),
	category_name VARCHAR(255),
	tax_percent DECIMAL(19,4),
	tax_type VARCHAR(255),
	status VARCHAR(255),
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (product_id, tax_category_id)
);

CREATE TABLE tbl_tax_categories (
	tax_category_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	category_name VARCHAR(255),
	type VARCHAR(255),
	tax_percent DECIMAL(19,4),
	is_default VARCHAR(255) DEFAULT '0',
	description TEXT,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (tax_category_id)
);

CREATE TABLE tbl_suppliers (
	supplier_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	supplier_name VARCHAR(500),
	email VARCHAR(255),
	phone VARCHAR(255),
	fax VARCHAR(255),
	address VARCHAR(1000),
	state_id BIGINT,
	description TEXT,
	is_default VARCHAR(255) DEFAULT '0',
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (supplier_id)
);

CREATE TABLE tbl_supplier_balances (
	supplier_balance_id BIGINT NOT NULL AUTO_INCREMENT,
	supplier_id BIGINT,
	supplier_name VARCHAR(500),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	location_name VARCHAR(255),
	balance_date DATETIME,
	balance_status VARCHAR(255),
	balance_amount DECIMAL(19,4),
	loan_limit DECIMAL(19,4),
	loan_amount DECIMAL(19,4),
	turnover DECIMAL(19,4),
	loyalty_points DECIMAL(19,4),
	order_amount DECIMAL(19,4),
	deposit_amount DECIMAL(19,4),
	reduction_amount DECIMAL(19,4),
	payment_by_cash DECIMAL(19,4),
	payment_by_bank DECIMAL(19,4),
	payment_by_voucher DECIMAL(19,4),
	payment_by_prepaid DECIMAL(19,4),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (supplier_balance_id)
);

-- ==== Customers: tables ====

CREATE TABLE tbl_customers (
	customer_id BIGINT UNSIGNED NOT NULL,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	customer_code VARCHAR(100),
	customer_full_name VARCHAR(500),
	customer_category_id BIGINT,
	loyalty_category_id BIGINT,
	birthday DATETIME,
	gender VARCHAR(10),
	address VARCHAR(1000),
	description TEXT,
	contact_phone VARCHAR(100),
	mobile VARCHAR(100),
	phone VARCHAR(100),
	phone_ext1 VARCHAR(100),
	email VARCHAR(255),
	email_ext1 VARCHAR(255),
	fax VARCHAR(100),
	website VARCHAR(255),
	channel_type VARCHAR(10),
	company_name VARCHAR(500),
	company_title VARCHAR(10),
	company_size VARCHAR(10),
	company_time VARCHAR(10),
	industry_id BIGINT,
	industry_name VARCHAR(255),
	country_id BIGINT,
	zone_id BIGINT,
	state_id BIGINT,
	city_id BIGINT,
	district_id BIGINT,
	newsletter_option VARCHAR(10),
	is_lead VARCHAR(10),
	is_close_partner VARCHAR(10),
	is_default VARCHAR(10) DEFAULT '0',
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_id)
);

CREATE TABLE tbl_customer_balances (
	customer_balance_id BIGINT NOT NULL AUTO_INCREMENT,
	customer_id BIGINT UNSIGNED,
	customer_code VARCHAR(100),
	customer_full_name VARCHAR(500),
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	location_name VARCHAR(255),
	balance_date DATETIME,
	balance_status VARCHAR(10),
	balance_amount DECIMAL(19,4),
	loan_limit DECIMAL(19,4),
	loan_amount DECIMAL(19,4),
	turnover DECIMAL(19,4),
	loyalty_points DECIMAL(19,4),
	order_amount DECIMAL(19,4),
	deposit_amount DECIMAL(19,4),
	reduction_amount DECIMAL(19,4),
	payment_by_cash DECIMAL(19,4),
	payment_by_bank DECIMAL(19,4),
	payment_by_voucher DECIMAL(19,4),
	payment_by_prepaid DECIMAL(19,4),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_balance_id)
);

CREATE TABLE tbl_customer_contacts (
	customer_contact_id BIGINT NOT NULL AUTO_INCREMENT,
	customer_id BIGINT UNSIGNED,
	contact_name VARCHAR(500),
	contact_phone VARCHAR(100),
	phone VARCHAR(100),
	phone_ext1 VARCHAR(100),
	mobile VARCHAR(100),
	mobile_ext1 VARCHAR(100),
	email VARCHAR(255),
	email_ext1 VARCHAR(255),
	title VARCHAR(255),
	yahoo VARCHAR(255),
	skype VARCHAR(255),
	gender VARCHAR(10),
	address VARCHAR(1000),
	country_id BIGINT,
	zone_id BIGINT,
	state_id BIGINT,
	city_id BIGINT,
	district_id BIGINT,
	description TEXT,
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_contact_id)
);

CREATE TABLE tbl_contacts (
	contact_id BIGINT NOT NULL AUTO_INCREMENT,
	contact_list_id BIGINT,
	contact_type VARCHAR(10),
	customer_id BIGINT UNSIGNED,
	customer_contact_id BIGINT,
	contact_name VARCHAR(500),
	contact_phone VARCHAR(100),
	email VARCHAR(255),
	phone VARCHAR(100),
	mobile VARCHAR(100),
	fax VARCHAR(100),
	title VARCHAR(255),
	company_name VARCHAR(500),
	gender VARCHAR(10),
	address VARCHAR(1000),
	country_id BIGINT,
	zone_id BIGINT,
	state_id BIGINT,
	city_id BIGINT,
	district_id BIGINT,
	description TEXT,
	disp_status VARCHAR(10),
	PRIMARY KEY (contact_id)
);

CREATE TABLE tbl_contact_lists (
	contact_list_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	list_type VARCHAR(10),
	list_name VARCHAR(500),
	total_contact INT DEFAULT 0,
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (contact_list_id)
);

CREATE TABLE tbl_customer_categories (
	customer_category_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	parent_id BIGINT DEFAULT 0,
	tree_path VARCHAR(1000),
	level_depth INT DEFAULT 0,
	category_name VARCHAR(255),
	description TEXT,
	is_default VARCHAR(10) DEFAULT '0',
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_category_id)
);

CREATE TABLE tbl_customer_cards (
	customer_card_id BIGINT NOT NULL AUTO_INCREMENT,
	customer_id BIGINT UNSIGNED,
	account_id BIGINT,
	location_id BIGINT,
	card_number VARCHAR(100),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_card_id)
);

CREATE TABLE tbl_customer_images (
	customer_image_id BIGINT NOT NULL AUTO_INCREMENT,
	customer_id BIGINT UNSIGNED,
	account_id BIGINT,
	location_id BIGINT,
	customer_image_content LONGBLOB,
	is_default VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_image_id)
);

CREATE TABLE tbl_customer_prepaid_cards (
	customer_prepaid_card_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	customer_id BIGINT UNSIGNED,
	customer_code VARCHAR(100),
	customer_full_name VARCHAR(500),
	phone VARCHAR(100),
	card_code VARCHAR(100),
	card_number VARCHAR(255),
	pin_code VARCHAR(255),
	balance_amount DECIMAL(19,4),
	issue_date DATETIME,
	expire_date DATETIME,
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_prepaid_card_id)
);

CREATE TABLE tbl_customer_users (
	customer_user_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	customer_id BIGINT UNSIGNED,
	user_name VARCHAR(255),
	user_password VARCHAR(255),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (customer_user_id)
);

CREATE TABLE tbl_locations (
	location_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_name VARCHAR(255),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (location_id)
);

-- ==== Promotions, loyalty, exchange rates and favourites: tables ====

CREATE TABLE tbl_promotion_programs (
	promotion_program_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	promotion_category_id BIGINT,
	promotion_name VARCHAR(500),
	promotion_type VARCHAR(10),
	discount_type VARCHAR(10),
	object_type VARCHAR(10),
	apply_rule VARCHAR(10),
	option_type VARCHAR(10),
	option_time BIGINT,
	buy_minimum_amount DECIMAL(19,4),
	discount_percent DECIMAL(19,4),
	discount_amount DECIMAL(19,4),
	begin_date DATETIME,
	end_date DATETIME,
	begin_time DATETIME,
	end_time DATETIME,
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (promotion_program_id)
);

CREATE TABLE tbl_promotion_details (
	promotion_detail_id BIGINT NOT NULL AUTO_INCREMENT,
	promotion_program_id BIGINT,
	promotion_detail_type VARCHAR(10),
	account_id BIGINT,
	location_id BIGINT,
	product_id BIGINT UNSIGNED,
	product_category_id BIGINT,
	buy_product_id BIGINT UNSIGNED,
	buy_amount DECIMAL(19,4),
	buy_minimum_amount DECIMAL(19,4),
	discount_amount DECIMAL(19,4),
	discount_percent DECIMAL(19,4),
	maximum_discount DECIMAL(19,4),
	description VARCHAR(1000),
	disp_status VARCHAR(10) DEFAULT '1',
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (promotion_detail_id)
);

CREATE TABLE tbl_promotion_objects (
	promotion_object_id BIGINT NOT NULL AUTO_INCREMENT,
	promotion_program_id BIGINT,
	promotion_object_type VARCHAR(10),
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	customer_id BIGINT UNSIGNED,
	customer_category_id BIGINT,
	loyalty_category_id BIGINT,
	object_begin_date DATETIME,
	object_end_date DATETIME,
	description VARCHAR(1000),
	disp_status VARCHAR(10) DEFAULT '1',
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (promotion_object_id)
);

CREATE TABLE tbl_promotion_categories (
	promotion_category_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	category_code VARCHAR(100),
	category_name VARCHAR(500),
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (promotion_category_id)
);

CREATE TABLE tbl_promotion_promt_payments (
	promotion_promt_payment_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	within_day INT,
	bonus_discount_amount DECIMAL(19,4),
	bonus_discount_percent DECIMAL(19,4),
	from_date DATETIME,
	to_date DATETIME,
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (promotion_promt_payment_id)
);

CREATE TABLE tbl_exchange_rates (
	exchange_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	exchange_code VARCHAR(100),
	currency_frm_id INT,
	currency_frm_name VARCHAR(100),
	currency_to_id INT,
	currency_to_name VARCHAR(100),
	exchange_rate DECIMAL(19,4),
	description VARCHAR(1000),
	status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (exchange_id)
);

CREATE TABLE tbl_favourites (
	favourite_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	parent_id BIGINT,
	favourite_type VARCHAR(10),
	favourite_name VARCHAR(500),
	position INT,
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (favourite_id)
);

CREATE TABLE tbl_favourite_items (
	favourite_item_id BIGINT NOT NULL AUTO_INCREMENT,
	favourite_id BIGINT,
	item_id BIGINT UNSIGNED,
	item_type VARCHAR(10),
	position INT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (favourite_item_id)
);

CREATE TABLE tbl_loyalty_programs (
	loyalty_program_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	begin_date DATETIME,
	expiration_date DATETIME,
	convert_cash DECIMAL(19,4),
	convert_point DECIMAL(19,4),
	exchange_cash DECIMAL(19,4),
	exchange_point DECIMAL(19,4),
	minimum_purchase DECIMAL(19,4),
	object_type VARCHAR(10),
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (loyalty_program_id)
);

CREATE TABLE tbl_loyalty_objects (
	loyalty_object_id BIGINT NOT NULL AUTO_INCREMENT,
	loyalty_program_id BIGINT,
	loyalty_object_type VARCHAR(10),
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	customer_id BIGINT UNSIGNED,
	customer_category_id BIGINT,
	description VARCHAR(1000),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (loyalty_object_id)
);

CREATE TABLE tbl_loyalty_balances (
	loyalty_balance_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(50),
	location_id BIGINT,
	customer_id BIGINT UNSIGNED,
	loyalty_point DECIMAL(19,4),
	disp_status VARCHAR(10),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (loyalty_balance_id)
);

CREATE TABLE tbl_loyalty_eztoken (
	loyalty_eztoken_id BIGINT NOT NULL AUTO_INCREMENT,
	merchant_id BIGINT,
	merchant_invoice_id BIGINT,
	invoice_id VARCHAR(100),
	value DECIMAL(19,4),
	collected_point DECIMAL(19,4),
	collected_value DECIMAL(19,4),
	currency VARCHAR(20),
	is_collected INT DEFAULT 0,
	is_expired INT DEFAULT 0,
	created_at DATETIME,
	updated_at DATETIME,
	PRIMARY KEY (loyalty_eztoken_id)
);

CREATE TABLE tbl_invoice_exchanges (
	invoice_id BIGINT UNSIGNED NOT NULL,
	invoice_code VARCHAR(100),
	exchange_rate_id BIGINT DEFAULT 0,
	exchange_rate_code VARCHAR(100),
	exchange_rate DECIMAL(19,4),
	location_id BIGINT DEFAULT 0,
	account_id BIGINT,
	account_no VARCHAR(50),
	currency_frm_id INT DEFAULT 0,
	currency_frm_name VARCHAR(100),
	currency_to_id INT DEFAULT 0,
	currency_to_name VARCHAR(100),
	status VARCHAR(10) DEFAULT '1',
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (invoice_id)
);

CREATE TABLE tbl_invoice_types (
	invoice_type_id BIGINT NOT NULL AUTO_INCREMENT,
	invoice_type_label VARCHAR(255),
	invoice_type_value BIGINT,
	PRIMARY KEY (invoice_type_id)
);

-- ==== Notifications, e-mail, contact lists, POS, action log, active modules: tables ====

CREATE TABLE tbl_notification_devices (
	notification_device_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	device_guid VARCHAR(255),
	device_type VARCHAR(255),
	device_serial VARCHAR(255),
	device_token VARCHAR(500),
	device_name VARCHAR(255),
	app_name VARCHAR(255),
	app_version VARCHAR(255),
	last_login_date DATETIME,
	disp_status VARCHAR(255) DEFAULT '1',
	reg_dttm DATETIME,
	upd_dttm DATETIME,
	PRIMARY KEY (notification_device_id)
);

CREATE TABLE tbl_notification_messages (
	notification_message_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	message_guid VARCHAR(255),
	device_guid VARCHAR(255),
	device_type VARCHAR(255),
	device_name VARCHAR(255),
	device_serial VARCHAR(255),
	device_token VARCHAR(500),
	message_content TEXT,
	send_date DATETIME,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (notification_message_id)
);

CREATE TABLE tbl_notification_params (
	notification_param_id BIGINT NOT NULL AUTO_INCREMENT,
	user_id BIGINT,
	param_name VARCHAR(255),
	param_value VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (notification_param_id)
);

CREATE TABLE tbl_emails (
	email_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	email_type VARCHAR(255),
	email_name VARCHAR(500),
	from_email VARCHAR(255),
	reply_email VARCHAR(255),
	bcc_email TEXT,
	to_email TEXT,
	subject VARCHAR(1000),
	content TEXT,
	total_email INT DEFAULT 0,
	total_sent INT DEFAULT 0,
	total_reply INT DEFAULT 0,
	total_receive INT DEFAULT 0,
	delivery_date DATETIME,
	delivery_time VARCHAR(20),
	disp_status VARCHAR(255) DEFAULT '1',
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (email_id)
);

CREATE TABLE tbl_attachments (
	attachment_id BIGINT NOT NULL AUTO_INCREMENT,
	attachment_name VARCHAR(500),
	file_name VARCHAR(500),
	file_type VARCHAR(255),
	file_url VARCHAR(2000),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (attachment_id)
);

CREATE TABLE tbl_email_attachments (
	email_id BIGINT NOT NULL,
	attachment_id BIGINT NOT NULL,
	location_id BIGINT,
	account_id BIGINT,
	account_no VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (email_id, attachment_id)
);

CREATE TABLE tbl_sent_emails (
	sent_id BIGINT NOT NULL AUTO_INCREMENT,
	email_id BIGINT,
	contact_list_id BIGINT,
	to_id BIGINT,
	to_name VARCHAR(255),
	to_email VARCHAR(255),
	to_type VARCHAR(255),
	sent_date DATETIME,
	receive_date DATETIME,
	reply_date DATETIME,
	disp_status VARCHAR(255) DEFAULT '1',
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (sent_id)
);

CREATE TABLE tbl_pos (
	pos_id BIGINT NOT NULL AUTO_INCREMENT,
	pos_type VARCHAR(255),
	pos_code VARCHAR(255),
	pos_serial VARCHAR(255),
	pos_name VARCHAR(255),
	token_code INT,
	location_id BIGINT,
	account_id BIGINT,
	account_no VARCHAR(255),
	disp_status VARCHAR(255) DEFAULT '1',
	is_default VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (pos_id)
);

CREATE TABLE tbl_pos_statuses (
	pos_status_id BIGINT NOT NULL AUTO_INCREMENT,
	pos_id BIGINT,
	pos_type VARCHAR(255),
	pos_code VARCHAR(255),
	pos_serial VARCHAR(255),
	pos_name VARCHAR(255),
	version_number VARCHAR(255),
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (pos_status_id)
);

CREATE TABLE tbl_reset_pos (
	reset_pos_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	pos_id BIGINT,
	pos_serial VARCHAR(255),
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	PRIMARY KEY (reset_pos_id)
);

CREATE TABLE tbl_pos_messages (
	pos_message_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	send_name VARCHAR(255),
	to_pos TEXT,
	subject VARCHAR(1000),
	content TEXT,
	send_date DATETIME,
	total_sent INT DEFAULT 0,
	total_read INT DEFAULT 0,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (pos_message_id)
);

CREATE TABLE tbl_pos_sent_messages (
	pos_sent_message_id BIGINT NOT NULL AUTO_INCREMENT,
	pos_message_id BIGINT,
	account_id BIGINT,
	location_id BIGINT,
	pos_id BIGINT,
	read_name VARCHAR(255),
	read_date DATETIME,
	disp_status VARCHAR(255),
	reg_dttm DATETIME,
	reg_user VARCHAR(255),
	upd_dttm DATETIME,
	upd_user VARCHAR(255),
	PRIMARY KEY (pos_sent_message_id)
);

CREATE TABLE tbl_action_logs (
	action_log_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	account_no VARCHAR(255),
	location_id BIGINT,
	action_type VARCHAR(255),
	action_date DATETIME,
	object_type VARCHAR(255),
	object_code VARCHAR(255),
	object_name VARCHAR(500),
	parent_type VARCHAR(255),
	parent_code VARCHAR(255),
	field_type VARCHAR(255),
	old_value TEXT,
	new_value TEXT,
	description TEXT,
	user_name VARCHAR(255),
	user_full_name VARCHAR(255),
	reg_dttm DATETIME,
	PRIMARY KEY (action_log_id)
);

CREATE TABLE tbl_active_modules (
	active_module_id BIGINT NOT NULL AUTO_INCREMENT,
	module_code VARCHAR(255),
	module_name VARCHAR(255),
	disp_status VARCHAR(255) DEFAULT '1',
	PRIMARY KEY (active_module_id)
);

-- ==== Store setup: views, procedures and other objects ====
-- ---------------------------------------------------------------------------
-- view_printer_products (ViewPrinterProduct): one row per printer-product link.
-- (printer_id, product_id) is the key of tbl_printer_products, the join to the printer is on its
-- key and the join to the product is on its key, so the pair stays unique. Links of deleted
-- printers are left out (deletePrinters also deletes them).
-- ---------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_printer_products AS
SELECT
	pp.printer_id AS printer_id,
	pp.product_id AS product_id,
	pp.account_id AS account_id,
	pp.location_id AS location_id,
	pr.printer_name AS printer_name,
	p.product_name AS product_name
FROM tbl_printer_products pp
	INNER JOIN tbl_printers pr ON pr.printer_id = pp.printer_id
	LEFT JOIN tbl_products p ON p.product_id = pp.product_id
WHERE IFNULL(pr.disp_status, '') <> '9';

-- ---------------------------------------------------------------------------
-- pro_gl003_update_location_category
-- Called by LocationCategoryManagerBean.updateLocationCategory before the category's own row is
-- updated. Moves the subtree of a category:
--   p_location_category_id  the moved category
--   p_tree_path             its NEW tree path (comma-separated ancestor ids, '' for a root)
--   p_delta_level_depth     its new level_depth minus its old level_depth
-- Every descendant (a row whose tree_path lists the category id) gets
--   tree_path   = new path + ',' + <category id> + <the rest of its old path after the id>
--                 (just <category id>,... when the new path is empty)
--   level_depth = level_depth + delta
-- The category's own row is not touched (its tree_path does not list its own id). The id is
-- located as a whole list element (FIND_IN_SET), so 12 never matches inside 112.
-- No result set is returned.
-- ---------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS pro_gl003_update_location_category;
DELIMITER $$
CREATE PROCEDURE pro_gl003_update_location_category(
	IN p_location_category_id BIGINT,
	IN p_tree_path VARCHAR(1000),
	IN p_delta_level_depth INT)
BEGIN
	-- The new path of the moved node without stray separators; '' for a root.
	DECLARE v_new_path VARCHAR(1000) DEFAULT TRIM(BOTH ',' FROM TRIM(IFNULL(p_tree_path, '')));

	IF p_location_category_id IS NOT NULL THEN
		UPDATE tbl_location_categories
		SET
			tree_path = CONCAT(
				IF(v_new_path = '', '', CONCAT(v_new_path, ',')),
				-- The old path from the moved id to the end: the last (n - k + 1) elements, where
				-- n is the number of elements and k the 1-based position of the id.
				SUBSTRING_INDEX(
					tree_path,
					',',
					-((CHAR_LENGTH(tree_path) - CHAR_LENGTH(REPLACE(tree_path, ',', '')) + 1)
						- FIND_IN_SET(p_location_category_id, tree_path) + 1))),
			level_depth = IFNULL(level_depth, 0) + IFNULL(p_delta_level_depth, 0)
		WHERE FIND_IN_SET(p_location_category_id, tree_path) > 0
			AND location_category_id <> p_location_category_id;
	END IF;
END$$
DELIMITER ;

-- ==== Products and services: views, procedures and other objects ====
-- ---------------------------------------------------------------------------------------------
-- tbl_product_transactions: stock movements of products (no entity in this module). The module
-- only deletes rows: per product when its balance option is set to "0" and by resetProductBalance
-- (ProductManagerBean), and per account/location/product type by
-- SystemParamManagerBean when SP_INVENTORY_PRODUCT_BALANCE is switched.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE tbl_product_transactions (
	product_transaction_id BIGINT NOT NULL AUTO_INCREMENT,
	account_id BIGINT,
	location_id BIGINT,
	product_id BIGINT,
	product_type VARCHAR(255),
	PRIMARY KEY (product_transaction_id)
);

-- ---------------------------------------------------------------------------------------------
-- view_products (ViewProduct, @Id product_id): one row per product of any type and any status
-- (searchProductAll and the update-date download also read "7" and "9" rows), with the tree path
-- and name of its default category and the name of its default unit. tree_path is the
-- category's comma-separated ancestor path, so concat(',', tree_path, ',') LIKE '%,<id>,%' finds
-- the products below category <id>.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_products AS
SELECT p.product_id,
       p.account_id,
       p.location_id,
       p.product_code,
       p.product_name,
       p.product_type,
       p.description,
       p.price,
       p.wholesale_price,
       p.price_big_sale,
       p.default_product_category_id,
       c.category_name,
       c.tree_path,
       p.default_product_unit_id,
       u.unit_name,
       p.manufacture_id,
       p.disp_status,
       p.reg_dttm,
       p.upd_dttm
  FROM tbl_products p
  LEFT JOIN tbl_product_categories c ON c.product_category_id = p.default_product_category_id
  LEFT JOIN tbl_product_units u ON u.product_unit_id = p.default_product_unit_id;

-- ---------------------------------------------------------------------------------------------
-- view_services (ViewService, @Id product_id): the services (product_type '3') of every status,
-- with their category name.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_services AS
SELECT p.product_id,
       p.account_id,
       p.location_id,
       p.product_code,
       p.product_name,
       p.product_type,
       p.description,
       p.price,
       p.default_product_category_id,
       c.category_name,
       p.disp_status,
       p.reg_dttm,
       p.upd_dttm
  FROM tbl_products p
  LEFT JOIN tbl_product_categories c ON c.product_category_id = p.default_product_category_id
 WHERE p.product_type = '3';

-- ---------------------------------------------------------------------------------------------
-- view_subcribers (ViewSubcriber, @Id product_id; spelling as in the code): the subscriber
-- products (product_type '4') of every status.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_subcribers AS
SELECT p.product_id,
       p.account_id,
       p.location_id,
       p.product_code,
       p.product_name,
       p.description,
       p.price,
       p.disp_status,
       p.reg_dttm,
       p.upd_dttm
  FROM tbl_products p
 WHERE p.product_type = '4';

-- ---------------------------------------------------------------------------------------------
-- view_product_unit_products (ViewProductUnitProduct, key product_id + product_unit_id): one row
-- per row of tbl_product_unit_product (the key of that table, joined to the unit on its key, so
-- the pair stays unique), with the unit's name.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_product_unit_products AS
SELECT pup.product_id,
       pup.product_unit_id,
       u.unit_name,
       pup.default_unit,
       pup.quantity,
       pup.wholesale_price,
       pup.price,
       pup.price_big_sale,
       pup.barcode,
       pup.account_id,
       pup.location_id,
       pup.disp_status,
       pup.reg_dttm,
       pup.upd_dttm
  FROM tbl_product_unit_product pup
  LEFT JOIN tbl_product_units u ON u.product_unit_id = pup.product_unit_id;

-- ---------------------------------------------------------------------------------------------
-- pro_sys_clone_location(old account no, old location id, new account id, new account no,
--                        new location id, reg user)
-- Called by ProductManagerBean.cloneProductData (CALL through executeUpdate; no result set).
-- Copies the product master data of the old location into the new account and location:
--   manufactures, product categories (tree re-linked: parent_id and every id in tree_path are
--   mapped to the new ids), product units, tax categories, products, their unit links, their
--   tax links and their material lines.
-- Rows with disp_status '9' (deleted) are not copied; a reference to a row that was not copied
-- becomes NULL (parent_id 0 for categories; the id is dropped from tree_path). New rows get
-- account_id/account_no/location_id of the target, reg_user = upd_user = p_reg_user and
-- reg_dttm = upd_dttm = now. Stock balances and transactions are not copied. The products'
-- default_location_category_id is set to NULL (location categories belong to the old account).
-- The source is identified by p_old_location_id alone; p_old_account_no is accepted for the
-- caller's signature but not needed (location ids are unique).
-- New product ids follow generateUID: new account no + 12 digits of milliseconds since
-- 2011-11-11 + a two-digit suffix. The suffix is "00" here (generateUID only produces 10-99), and
-- consecutive products use consecutive millisecond values, so cloned ids never meet ids that
-- generateUID makes later; clashes with existing ids are skipped by moving the block.
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS pro_sys_clone_location;
DELIMITER $$
CREATE PROCEDURE pro_sys_clone_location(
	IN p_old_account_no VARCHAR(255),
	IN p_old_location_id BIGINT,
	IN p_new_account_id BIGINT,
	IN p_new_account_no VARCHAR(255),
	IN p_new_location_id BIGINT,
	IN p_reg_user VARCHAR(255))
	MODIFIES SQL DATA
BEGIN
	DECLARE v_now DATETIME DEFAULT NOW();
	DECLARE v_old BIGINT;
	DECLARE v_new BIGINT;
	DECLARE v_parent BIGINT;
	DECLARE v_path VARCHAR(4000);
	DECLARE v_rest VARCHAR(4000);
	DECLARE v_tok VARCHAR(4000);
	DECLARE v_out VARCHAR(4000);
	DECLARE v_first INT;
	DECLARE v_count INT;
	DECLARE v_id BIGINT;
	DECLARE v_clash INT;
	DECLARE v_ms VARCHAR(30);
	DECLARE v_base DECIMAL(30,0);

	DROP TEMPORARY TABLE IF EXISTS tmp_clone_manufacture_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_category_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_unit_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_tax_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_product_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_material_map;
	CREATE TEMPORARY TABLE tmp_clone_manufacture_map (old_id BIGINT NOT NULL PRIMARY KEY, new_id BIGINT);
	CREATE TEMPORARY TABLE tmp_clone_category_map (old_id BIGINT NOT NULL PRIMARY KEY, new_id BIGINT);
	CREATE TEMPORARY TABLE tmp_clone_unit_map (old_id BIGINT NOT NULL PRIMARY KEY, new_id BIGINT);
	CREATE TEMPORARY TABLE tmp_clone_tax_map (old_id BIGINT NOT NULL PRIMARY KEY, new_id BIGINT);
	CREATE TEMPORARY TABLE tmp_clone_product_map (old_id BIGINT NOT NULL PRIMARY KEY, rn BIGINT NOT NULL, new_id BIGINT);

	-- Manufactures (generated ids: one insert per row, mapped through LAST_INSERT_ID()).
	INSERT INTO tmp_clone_manufacture_map (old_id)
		SELECT manufacture_id FROM tbl_manufactures
		 WHERE location_id = p_old_location_id AND IFNULL(disp_status, '') != '9';
	SET v_old = -1;
	manufacture_loop: LOOP
		SET v_new = NULL;
		SELECT MIN(old_id) INTO v_new FROM tmp_clone_manufacture_map WHERE old_id > v_old;
		IF v_new IS NULL THEN
			LEAVE manufacture_loop;
		END IF;
		SET v_old = v_new;
		INSERT INTO tbl_manufactures (account_id, account_no, location_id, manufacture_name, email,
				address, phone, description, is_default, disp_status, reg_dttm, reg_user, upd_dttm, upd_user)
			SELECT p_new_account_id, p_new_account_no, p_new_location_id, manufacture_name, email,
				address, phone, description, is_default, disp_status, v_now, p_reg_user, v_now, p_reg_user
			  FROM tbl_manufactures WHERE manufacture_id = v_old;
		UPDATE tmp_clone_manufacture_map SET new_id = LAST_INSERT_ID() WHERE old_id = v_old;
	END LOOP;

	-- Product categories: copy first, then re-link parent_id and tree_path to the new ids.
	INSERT INTO tmp_clone_category_map (old_id)
		SELECT product_category_id FROM tbl_product_categories
		 WHERE location_id = p_old_location_id AND IFNULL(disp_status, '') != '9';
	SET v_old = -1;
	category_loop: LOOP
		SET v_new = NULL;
		SELECT MIN(old_id) INTO v_new FROM tmp_clone_category_map WHERE old_id > v_old;
		IF v_new IS NULL THEN
			LEAVE category_loop;
		END IF;
		SET v_old = v_new;
		INSERT INTO tbl_product_categories (account_id, account_no, location_id, parent_id, tree_path,
				level_depth, category_name, description, commission_rate, margin_rate, disp_status,
				reg_dttm, reg_user, upd_dttm, upd_user)
			SELECT p_new_account_id, p_new_account_no, p_new_location_id, parent_id, tree_path,
				level_depth, category_name, description, commission_rate, margin_rate, disp_status,
				v_now, p_reg_user, v_now, p_reg_user
			  FROM tbl_product_categories WHERE product_category_id = v_old;
		UPDATE tmp_clone_category_map SET new_id = LAST_INSERT_ID() WHERE old_id = v_old;
	END LOOP;

	SET v_old = -1;
	category_link_loop: LOOP
		SET v_new = NULL;
		SELECT MIN(old_id) INTO v_new FROM tmp_clone_category_map WHERE old_id > v_old;
		IF v_new IS NULL THEN
			LEAVE category_link_loop;
		END IF;
		SET v_old = v_new;
		SET v_new = (SELECT new_id FROM tmp_clone_category_map WHERE old_id = v_old);
		SELECT parent_id, tree_path INTO v_parent, v_path
		  FROM tbl_product_categories WHERE product_category_id = v_new;
		-- parent: mapped id, 0 when it was a root or its parent was not copied
		IF v_parent IS NOT NULL AND v_parent != 0 THEN
			SET v_parent = IFNULL((SELECT new_id FROM tmp_clone_category_map WHERE old_id = v_parent), 0);
		END IF;
		-- tree path: each numeric element is mapped (dropped when not copied); separators and
		-- any other elements are kept as they are, so the path keeps its shape.
		IF v_path IS NULL THEN
			SET v_out = NULL;
		ELSE
			SET v_rest = v_path;
			SET v_out = '';
			SET v_first = 1;
			WHILE v_rest IS NOT NULL DO
				IF LOCATE(',', v_rest) > 0 THEN
					SET v_tok = SUBSTRING_INDEX(v_rest, ',', 1);
					SET v_rest = SUBSTRING(v_rest, LOCATE(',', v_rest) + 1);
				ELSE
					SET v_tok = v_rest;
					SET v_rest = NULL;
				END IF;
				IF TRIM(v_tok) REGEXP '^[0-9]+$' THEN
					SET v_id = CAST(TRIM(v_tok) AS UNSIGNED);
					SET v_tok = (SELECT CAST(new_id AS CHAR) FROM tmp_clone_category_map WHERE old_id = v_id);
				END IF;
				IF v_tok IS NOT NULL THEN
					SET v_out = IF(v_first = 1, v_tok, CONCAT(v_out, ',', v_tok));
					SET v_first = 0;
				END IF;
			END WHILE;
		END IF;
		UPDATE tbl_product_categories SET parent_id = v_parent, tree_path = v_out
		 WHERE product_category_id = v_new;
	END LOOP;

	-- Product units
	INSERT INTO tmp_clone_unit_map (old_id)
		SELECT product_unit_id FROM tbl_product_units
		 WHERE location_id = p_old_location_id AND IFNULL(disp_status, '') != '9';
	SET v_old = -1;
	unit_loop: LOOP
		SET v_new = NULL;
		SELECT MIN(old_id) INTO v_new FROM tmp_clone_unit_map WHERE old_id > v_old;
		IF v_new IS NULL THEN
			LEAVE unit_loop;
		END IF;
		SET v_old = v_new;
		INSERT INTO tbl_product_units (account_id, account_no, location_id, unit_name, unit_type,
				disp_status, reg_dttm, reg_user, upd_dttm, upd_user)
			SELECT p_new_account_id, p_new_account_no, p_new_location_id, unit_name, unit_type,
				disp_status, v_now, p_reg_user, v_now, p_reg_user
			  FROM tbl_product_units WHERE product_unit_id = v_old;
		UPDATE tmp_clone_unit_map SET new_id = LAST_INSERT_ID() WHERE old_id = v_old;
	END LOOP;

	-- Tax categories
	INSERT INTO tmp_clone_tax_map (old_id)
		SELECT tax_category_id FROM tbl_tax_categories
		 WHERE location_id = p_old_location_id AND IFNULL(disp_status, '') != '9';
	SET v_old = -1;
	tax_loop: LOOP
		SET v_new = NULL;
		SELECT MIN(old_id) INTO v_new FROM tmp_clone_tax_map WHERE old_id > v_old;
		IF v_new IS NULL THEN
			LEAVE tax_loop;
		END IF;
		SET v_old = v_new;
		INSERT INTO tbl_tax_categories (account_id, account_no, location_id, category_name, type,
				tax_percent, is_default, description, disp_status, reg_dttm, reg_user, upd_dttm, upd_user)
			SELECT p_new_account_id, p_new_account_no, p_new_location_id, category_name, type,
				tax_percent, IFNULL(is_default, '0'), description, disp_status, v_now, p_reg_user, v_now, p_reg_user
			  FROM tbl_tax_categories WHERE tax_category_id = v_old;
		UPDATE tmp_clone_tax_map SET new_id = LAST_INSERT_ID() WHERE old_id = v_old;
	END LOOP;

	-- Products: new ids as described above, moved past any existing id they would meet.
	INSERT INTO tmp_clone_product_map (old_id, rn)
		SELECT product_id, ROW_NUMBER() OVER (ORDER BY product_id)
		  FROM tbl_products
		 WHERE location_id = p_old_location_id AND IFNULL(disp_status, '') != '9';
	SELECT COUNT(*) INTO v_count FROM tmp_clone_product_map;
	IF v_count > 0 THEN
		SET v_ms = LEFT(CAST(FLOOR(TIMESTAMPDIFF(MICROSECOND, '2011-11-11 00:00:00', NOW(3)) / 1000) AS CHAR), 12);
		SET v_base = CAST(CONCAT(IFNULL(p_new_account_no, ''), v_ms, '00') AS DECIMAL(30,0));
		SET v_clash = 1;
		WHILE v_clash > 0 DO
			UPDATE tmp_clone_product_map SET new_id = v_base + rn * 100;
			SELECT COUNT(*) INTO v_clash
			  FROM tmp_clone_product_map m JOIN tbl_products p ON p.product_id = m.new_id;
			SET v_base = v_base + (v_count + 1) * 100;
		END WHILE;
	END IF;

	INSERT INTO tbl_products (product_id, account_id, account_no, location_id, product_code,
			product_name, product_type, description, short_description, manufacture_id,
			default_product_category_id, default_product_unit_id, default_tax_category_id,
			default_product_industry_id, default_location_category_id, wholesale_price, price,
			price_big_sale, retail_price, average_price, min_price, max_price, reduction_price,
			reduction_percent, tax_percent, include_tax_option, min_stock_qty, max_stock_qty, color,
			product_material_option, product_balance_option, disp_status, reg_dttm, reg_user,
			upd_dttm, upd_user)
		SELECT m.new_id, p_new_account_id, p_new_account_no, p_new_location_id, p.product_code,
			p.product_name, p.product_type, p.description, p.short_description, mf.new_id,
			c.new_id, u.new_id, t.new_id,
			p.default_product_industry_id, NULL, p.wholesale_price, p.price,
			p.price_big_sale, p.retail_price, p.average_price, p.min_price, p.max_price, p.reduction_price,
			p.reduction_percent, p.tax_percent, p.include_tax_option, p.min_stock_qty, p.max_stock_qty, p.color,
			p.product_material_option, p.product_balance_option, p.disp_status, v_now, p_reg_user,
			v_now, p_reg_user
		  FROM tmp_clone_product_map m
		  JOIN tbl_products p ON p.product_id = m.old_id
		  LEFT JOIN tmp_clone_manufacture_map mf ON mf.old_id = p.manufacture_id
		  LEFT JOIN tmp_clone_category_map c ON c.old_id = p.default_product_category_id
		  LEFT JOIN tmp_clone_unit_map u ON u.old_id = p.default_product_unit_id
		  LEFT JOIN tmp_clone_tax_map t ON t.old_id = p.default_tax_category_id;

	-- Unit links of the copied products to the copied units
	INSERT INTO tbl_product_unit_product (product_id, product_unit_id, default_unit, quantity,
			wholesale_price, average_price, price, price_big_sale, barcode, account_id, account_no,
			location_id, disp_status, reg_dttm, reg_user, upd_dttm, upd_user)
		SELECT m.new_id, u.new_id, pup.default_unit, pup.quantity,
			pup.wholesale_price, pup.average_price, pup.price, pup.price_big_sale, pup.barcode,
			p_new_account_id, p_new_account_no, p_new_location_id, pup.disp_status, v_now, p_reg_user,
			v_now, p_reg_user
		  FROM tbl_product_unit_product pup
		  JOIN tmp_clone_product_map m ON m.old_id = pup.product_id
		  JOIN tmp_clone_unit_map u ON u.old_id = pup.product_unit_id
		 WHERE IFNULL(pup.disp_status, '') != '9';

	-- Tax links of the copied products to the copied tax categories
	INSERT INTO tbl_product_taxes (product_id, tax_category_id, account_id, location_id,
			product_name, category_name, tax_percent, tax_type, status, disp_status, reg_dttm,
			reg_user, upd_dttm, upd_user)
		SELECT m.new_id, t.new_id, p_new_account_id, p_new_location_id,
			pt.product_name, pt.category_name, pt.tax_percent, pt.tax_type, pt.status, pt.disp_status,
			v_now, p_reg_user, v_now, p_reg_user
		  FROM tbl_product_taxes pt
		  JOIN tmp_clone_product_map m ON m.old_id = pt.product_id
		  JOIN tmp_clone_tax_map t ON t.old_id = pt.tax_category_id
		 WHERE IFNULL(pt.disp_status, '') != '9';

	-- Material lines: product and material are both copied products (a temporary table can be
	-- named only once per statement, hence the second map).
	CREATE TEMPORARY TABLE tmp_clone_material_map (old_id BIGINT NOT NULL PRIMARY KEY, new_id BIGINT);
	INSERT INTO tmp_clone_material_map (old_id, new_id) SELECT old_id, new_id FROM tmp_clone_product_map;
	INSERT INTO tbl_product_materials (product_id, material_id, material_unit_id, quantity,
			account_id, location_id, disp_status, reg_dttm, reg_user, upd_dttm, upd_user)
		SELECT m.new_id, mm.new_id, u.new_id, pm.quantity,
			p_new_account_id, p_new_location_id, pm.disp_status, v_now, p_reg_user, v_now, p_reg_user
		  FROM tbl_product_materials pm
		  JOIN tmp_clone_product_map m ON m.old_id = pm.product_id
		  JOIN tmp_clone_material_map mm ON mm.old_id = pm.material_id
		  JOIN tmp_clone_unit_map u ON u.old_id = pm.material_unit_id
		 WHERE IFNULL(pm.disp_status, '') != '9';

	DROP TEMPORARY TABLE IF EXISTS tmp_clone_manufacture_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_category_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_unit_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_tax_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_product_map;
	DROP TEMPORARY TABLE IF EXISTS tmp_clone_material_map;
END$$
DELIMITER ;

-- ==== Product catalogue: views, procedures and other objects ====
-- ---------------------------------------------------------------------------------------------
-- view_product_materials (ViewProductMaterial): one row per tbl_product_materials row, keyed by
-- (product_id, material_id, material_unit_id), with the material product's name and code and the
-- unit's name.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_product_materials AS
SELECT pm.product_id,
       pm.material_id,
       pm.material_unit_id,
       pm.quantity,
       m.product_name AS material_name,
       m.product_code AS material_code,
       u.unit_name AS material_unit_name,
       pm.account_id,
       pm.location_id,
       pm.disp_status
  FROM tbl_product_materials pm
  LEFT JOIN tbl_products m ON m.product_id = pm.material_id
  LEFT JOIN tbl_product_units u ON u.product_unit_id = pm.material_unit_id;

-- ---------------------------------------------------------------------------------------------
-- view_suppliers (ViewSupplier, @Id supplier_id): one row per supplier, with the location name
-- and the balance and loan totals of its current balance rows (balance_status '1' = today;
-- '2' rows are past snapshots and are not added again). A supplier without a current balance
-- row shows 0 amounts and a NULL location name.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_suppliers AS
SELECT s.supplier_id,
       s.supplier_name,
       s.phone,
       s.email,
       s.address,
       s.state_id,
       s.is_default,
       s.disp_status,
       s.account_id,
       s.account_no,
       s.location_id,
       b.location_name,
       IFNULL(b.balance_amount, 0) AS balance_amount,
       IFNULL(b.loan_amount, 0) AS loan_amount
  FROM tbl_suppliers s
  LEFT JOIN (SELECT sb.supplier_id,
                    MAX(sb.location_name) AS location_name,
                    SUM(sb.balance_amount) AS balance_amount,
                    SUM(sb.loan_amount) AS loan_amount
               FROM tbl_supplier_balances sb
              WHERE sb.balance_status = '1'
              GROUP BY sb.supplier_id) b
    ON b.supplier_id = s.supplier_id;

-- ---------------------------------------------------------------------------------------------
-- pro_ca003_update_product_category(id, new tree path, level depth delta)
-- Called (CALL through executeUpdate, no result set) by ProductCategoryManagerBean.updateProductCategory
-- after its cycle check and before the category's own row is updated. For every descendant of
-- the category (FIND_IN_SET(id, tree_path) > 0) the part of tree_path in front of the id is
-- replaced with the new path, giving new_path[,]id[,rest], and the delta is added to
-- level_depth. The category's own row is left alone. Tree paths are comma-separated ancestor
-- ids, '' for a root; a NULL or empty new path makes the moved category a root.
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS pro_ca003_update_product_category;
DELIMITER $$
CREATE PROCEDURE pro_ca003_update_product_category(
	IN p_product_category_id BIGINT,
	IN p_tree_path VARCHAR(1000),
	IN p_delta_level_depth INT)
	MODIFIES SQL DATA
BEGIN
	DECLARE v_id VARCHAR(30);
	DECLARE v_new_path VARCHAR(1000);

	IF p_product_category_id IS NOT NULL THEN
		SET v_id = CAST(p_product_category_id AS CHAR);
		SET v_new_path = TRIM(BOTH ',' FROM IFNULL(p_tree_path, ''));

		UPDATE tbl_product_categories
		   SET tree_path = CONCAT(
		           IF(v_new_path = '', '', CONCAT(v_new_path, ',')),
		           -- tree_path from the moved id onwards: skip the first (n - 1) elements
		           SUBSTRING(tree_path,
		                     CHAR_LENGTH(SUBSTRING_INDEX(tree_path, ',', FIND_IN_SET(v_id, tree_path) - 1))
		                     + IF(FIND_IN_SET(v_id, tree_path) > 1, 2, 1))),
		       level_depth = IFNULL(level_depth, 0) + IFNULL(p_delta_level_depth, 0)
		 WHERE FIND_IN_SET(v_id, tree_path) > 0
		   AND product_category_id <> p_product_category_id;
	END IF;
END$$
DELIMITER ;


-- ==== Customers: views, procedures and other objects ====
-- ---------------------------------------------------------------------------------------------
-- tbl_customers_account_id is named by the USE INDEX hint of
-- CustomerManagerBean.getCustomersPaged2 (the query fails without it); it also serves the
-- keyset paging (account_id, customer_id > :fromId ORDER BY customer_id).
-- ---------------------------------------------------------------------------------------------
CREATE INDEX tbl_customers_account_id ON tbl_customers (account_id, customer_id);

-- ---------------------------------------------------------------------------------------------
-- view_customers (ViewCustomer, @Id customer_id): exactly one row per tbl_customers row (the
-- category join is on its primary key), so getCustomersPagedCount, which counts Customer rows,
-- agrees with the pages. All Customer columns plus the category's name and tree_path (the
-- comma-separated ancestor ids; the searches match a category and its sub-categories with
-- customer_category_id = :id OR CONCAT(',', tree_path, ',') LIKE '%,id,%').
-- getCustomersPaged2 reads SELECT * of this view joined to a customer_id subquery.
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_customers AS
SELECT c.customer_id,
       c.account_id,
       c.account_no,
       c.location_id,
       c.customer_code,
       c.customer_full_name,
       c.customer_category_id,
       cat.category_name,
       cat.tree_path,
       c.loyalty_category_id,
       c.birthday,
       c.gender,
       c.address,
       c.description,
       c.contact_phone,
       c.mobile,
       c.phone,
       c.phone_ext1,
       c.email,
       c.email_ext1,
       c.fax,
       c.website,
       c.channel_type,
       c.company_name,
       c.company_title,
       c.company_size,
       c.company_time,
       c.industry_id,
       c.industry_name,
       c.country_id,
       c.zone_id,
       c.state_id,
       c.city_id,
       c.district_id,
       c.newsletter_option,
       c.is_lead,
       c.is_close_partner,
       c.is_default,
       c.disp_status,
       c.reg_dttm,
       c.reg_user,
       c.upd_dttm,
       c.upd_user
  FROM tbl_customers c
  LEFT JOIN tbl_customer_categories cat ON cat.customer_category_id = c.customer_category_id;

-- ---------------------------------------------------------------------------------------------
-- view_customer_balances (ViewCustomerBalance, @Id customer_balance_id): one row per current
-- balance row (balance_status '1' = today; '2' rows are past snapshots), i.e. one row per
-- customer and location. Customer data (code, name, phones, status, is_default, is_lead) come
-- from tbl_customers, the category's name and tree_path from tbl_customer_categories.
-- loyalty_points is an integer here (ViewCustomerBalance.loyaltyPoints is Long, and
-- summaryViewCustomerBalance casts sum(loyaltyPoints) to Long).
-- searchViewCustomerBalance and summaryViewCustomerBalance group by columns they do not
-- aggregate, so sql_mode must not contain ONLY_FULL_GROUP_BY (MariaDB's default does not).
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_customer_balances AS
SELECT b.customer_balance_id,
       b.customer_id,
       c.customer_code,
       c.customer_full_name,
       c.contact_phone,
       c.phone,
       c.mobile,
       c.fax,
       c.email,
       c.website,
       c.address,
       c.description,
       c.customer_category_id,
       cat.category_name,
       cat.tree_path,
       b.account_id,
       b.account_no,
       b.location_id,
       b.location_name,
       b.balance_amount,
       b.loan_limit,
       b.loan_amount,
       b.turnover,
       CAST(b.loyalty_points AS SIGNED) AS loyalty_points,
       c.is_default,
       c.is_lead,
       c.disp_status
  FROM tbl_customer_balances b
  JOIN tbl_customers c ON c.customer_id = b.customer_id
  LEFT JOIN tbl_customer_categories cat ON cat.customer_category_id = c.customer_category_id
 WHERE b.balance_status = '1';

-- ---------------------------------------------------------------------------------------------
-- view_customer_contacts (ViewCustomerContact, @Id customer_contact_id): one row per customer
-- contact, with its customer's account, code, name, category (and tree_path), industry,
-- company and registration date (customer_reg_dttm). disp_status is the contact's own status
-- ("7" = removed by deleteCustomerContact).
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_customer_contacts AS
SELECT cc.customer_contact_id,
       cc.customer_id,
       c.account_id,
       c.customer_code,
       c.customer_full_name,
       c.customer_category_id,
       cat.tree_path,
       c.industry_id,
       c.company_name,
       c.reg_dttm AS customer_reg_dttm,
       cc.contact_name,
       cc.contact_phone,
       cc.phone,
       cc.mobile,
       cc.email,
       cc.title,
       cc.gender,
       cc.address,
       cc.description,
       cc.disp_status
  FROM tbl_customer_contacts cc
  LEFT JOIN tbl_customers c ON c.customer_id = cc.customer_id
  LEFT JOIN tbl_customer_categories cat ON cat.customer_category_id = c.customer_category_id;

-- ---------------------------------------------------------------------------------------------
-- view_contacts (ViewContact, @Id contact_id): one row per contact-list member, with the code
-- and name of its customer (NULL for prospects).
-- ---------------------------------------------------------------------------------------------
CREATE OR REPLACE VIEW view_contacts AS
SELECT ct.contact_id,
       ct.contact_list_id,
       ct.contact_type,
       ct.customer_id,
       ct.customer_contact_id,
       c.customer_code,
       c.customer_full_name,
       ct.contact_name,
       ct.contact_phone,
       ct.email,
       ct.phone,
       ct.mobile,
       ct.fax,
       ct.title,
       ct.company_name,
       ct.gender,
       ct.address,
       ct.country_id,
       ct.zone_id,
       ct.state_id,
       ct.city_id,
       ct.district_id,
       ct.description,
       ct.disp_status
  FROM tbl_contacts ct
  LEFT JOIN tbl_customers c ON c.customer_id = ct.customer_id;

-- ==== Promotions, loyalty, exchange rates and favourites: views, procedures and other objects ====
-- Links an exchange rate (tbl_exchange_rates.exchange_id) to the locations that use it.
-- ExchangeRateManagerBean left-joins it on (account_id, exchange_id) and filters location_id
-- unqualified, so tbl_exchange_rates must not have a location_id column, and this table must not
-- have exchange_code, currency_frm_name or currency_to_name.
CREATE TABLE IF NOT EXISTS tbl_exchange_locations (
	account_id BIGINT NOT NULL,
	exchange_id BIGINT NOT NULL,
	location_id BIGINT NOT NULL,
	status VARCHAR(10) DEFAULT '1',
	PRIMARY KEY (account_id, exchange_id, location_id)
) DEFAULT CHARSET = utf8mb4;

-- Loyalty categories (tiers) of an account: the names behind tbl_customers.loyalty_category_id
-- and tbl_promotion_objects.loyalty_category_id. No entity maps it; it is read only by
-- view_promotion_object_loyalty_categories.
CREATE TABLE IF NOT EXISTS tbl_loyalty_categories (
	loyalty_category_id BIGINT NOT NULL AUTO_INCREMENT,
	category_name VARCHAR(255),
	PRIMARY KEY (loyalty_category_id)
) DEFAULT CHARSET = utf8mb4;

-- One row per program x detail x target object (ViewPromotion, key = the three ids).
-- A program without details gives one row with promotion_detail_id 0 and product_id 0 ("all
-- products"); a program without target objects, or with object_type "0", gives
-- promotion_object_id 0 and customer_category_id 0 ("all customers"). A targeted row never
-- shows 0 there: customer_id is set only for object type "1", customer_category_id only for
-- type "2", loyalty_category_id only for type "3". Deleted ("9") details and objects are left out.
CREATE OR REPLACE VIEW view_promotions AS
SELECT
	p.promotion_program_id,
	COALESCE(pd.promotion_detail_id, 0) AS promotion_detail_id,
	COALESCE(po.promotion_object_id, 0) AS promotion_object_id,
	p.account_id,
	p.account_no,
	p.location_id,
	p.promotion_category_id,
	p.promotion_name,
	p.promotion_type,
	p.discount_type,
	p.object_type,
	p.apply_rule,
	p.option_type,
	p.option_time,
	p.buy_minimum_amount,
	p.discount_percent,
	p.discount_amount,
	p.begin_date,
	p.end_date,
	p.begin_time,
	p.end_time,
	p.disp_status,
	pd.promotion_detail_type,
	CASE WHEN pd.promotion_detail_id IS NULL THEN 0 ELSE NULLIF(pd.product_id, 0) END AS product_id,
	pd.product_category_id,
	pd.buy_product_id,
	pd.buy_amount,
	pd.buy_minimum_amount AS detail_buy_minimum_amount,
	pd.discount_amount AS detail_discount_amount,
	pd.discount_percent AS detail_discount_percent,
	pd.maximum_discount,
	po.promotion_object_type,
	CASE WHEN po.promotion_object_type = '1' THEN po.customer_id END AS customer_id,
	CASE WHEN po.promotion_object_id IS NULL THEN 0
		WHEN po.promotion_object_type = '2' THEN NULLIF(po.customer_category_id, 0) END AS customer_category_id,
	CASE WHEN po.promotion_object_type = '3' THEN po.loyalty_category_id END AS loyalty_category_id,
	po.object_begin_date,
	po.object_end_date
FROM tbl_promotion_programs p
LEFT JOIN tbl_promotion_details pd
	ON pd.promotion_program_id = p.promotion_program_id
	AND COALESCE(pd.disp_status, '1') <> '9'
LEFT JOIN tbl_promotion_objects po
	ON po.promotion_program_id = p.promotion_program_id
	AND COALESCE(po.disp_status, '1') <> '9'
	AND NOT (p.object_type <=> '0');

-- One row per program x target object (ViewPromotionObject, key = program id + object id), with
-- the same 0 conventions as view_promotions.
CREATE OR REPLACE VIEW view_promotion_objects AS
SELECT
	p.promotion_program_id,
	COALESCE(po.promotion_object_id, 0) AS promotion_object_id,
	p.promotion_name,
	p.begin_date,
	p.end_date,
	p.apply_rule,
	p.option_type,
	p.option_time,
	p.disp_status,
	p.account_id,
	p.account_no,
	p.location_id,
	p.promotion_category_id,
	po.promotion_object_type,
	CASE WHEN po.promotion_object_type = '1' THEN po.customer_id END AS customer_id,
	CASE WHEN po.promotion_object_id IS NULL THEN 0
		WHEN po.promotion_object_type = '2' THEN NULLIF(po.customer_category_id, 0) END AS customer_category_id,
	CASE WHEN po.promotion_object_type = '3' THEN po.loyalty_category_id END AS loyalty_category_id,
	po.object_begin_date,
	po.object_end_date
FROM tbl_promotion_programs p
LEFT JOIN tbl_promotion_objects po
	ON po.promotion_program_id = p.promotion_program_id
	AND COALESCE(po.disp_status, '1') <> '9'
	AND NOT (p.object_type <=> '0');

-- Product-discount details (type "2") with the product's code, name and price.
CREATE OR REPLACE VIEW view_promotion_detail_product_discounts AS
SELECT
	pd.promotion_detail_id,
	pd.promotion_program_id,
	pd.promotion_detail_type,
	pd.account_id,
	pd.location_id,
	pd.product_id,
	pr.product_code,
	pr.product_name,
	pr.price,
	pd.discount_amount,
	pd.discount_percent,
	pd.maximum_discount,
	pd.description,
	pd.disp_status
FROM tbl_promotion_details pd
LEFT JOIN tbl_products pr ON pr.product_id = pd.product_id
WHERE pd.promotion_detail_type = '2';

-- Product-category-discount details (type "3") with the category name.
CREATE OR REPLACE VIEW view_promotion_detail_product_category_discounts AS
SELECT
	pd.promotion_detail_id,
	pd.promotion_program_id,
	pd.promotion_detail_type,
	pd.account_id,
	pd.location_id,
	pd.product_category_id,
	pc.category_name,
	pd.discount_amount,
	pd.discount_percent,
	pd.maximum_discount,
	pd.description,
	pd.disp_status
FROM tbl_promotion_details pd
LEFT JOIN tbl_product_categories pc ON pc.product_category_id = pd.product_category_id
WHERE pd.promotion_detail_type = '3';

-- Allowance details (type "4"): the product to buy and the product given, with codes and names.
CREATE OR REPLACE VIEW view_promotion_detail_product_allowances AS
SELECT
	pd.promotion_detail_id,
	pd.promotion_program_id,
	pd.promotion_detail_type,
	pd.account_id,
	pd.location_id,
	pd.buy_product_id,
	bp.product_code AS buy_product_code,
	bp.product_name AS buy_product_name,
	pd.buy_amount,
	pd.buy_minimum_amount,
	pd.product_id,
	gp.product_code,
	gp.product_name,
	pd.discount_amount,
	pd.discount_percent,
	pd.description,
	pd.disp_status
FROM tbl_promotion_details pd
LEFT JOIN tbl_products bp ON bp.product_id = pd.buy_product_id
LEFT JOIN tbl_products gp ON gp.product_id = pd.product_id
WHERE pd.promotion_detail_type = '4';

-- Customer targets (object type "1") with the customer's code and full name.
CREATE OR REPLACE VIEW view_promotion_object_customers AS
SELECT
	po.promotion_object_id,
	po.promotion_program_id,
	po.promotion_object_type,
	po.account_id,
	po.customer_id,
	c.customer_code,
	c.customer_full_name,
	po.object_begin_date,
	po.object_end_date,
	po.description,
	po.disp_status
FROM tbl_promotion_objects po
LEFT JOIN tbl_customers c ON c.customer_id = po.customer_id
WHERE po.promotion_object_type = '1';

-- Customer-category targets (object type "2") with the category name.
CREATE OR REPLACE VIEW view_promotion_object_customer_categories AS
SELECT
	po.promotion_object_id,
	po.promotion_program_id,
	po.promotion_object_type,
	po.account_id,
	po.customer_category_id,
	cc.category_name,
	po.object_begin_date,
	po.object_end_date,
	po.description,
	po.disp_status
FROM tbl_promotion_objects po
LEFT JOIN tbl_customer_categories cc ON cc.customer_category_id = po.customer_category_id
WHERE po.promotion_object_type = '2';

-- Loyalty-category targets (object type "3") with the category name.
CREATE OR REPLACE VIEW view_promotion_object_loyalty_categories AS
SELECT
	po.promotion_object_id,
	po.promotion_program_id,
	po.promotion_object_type,
	po.account_id,
	po.loyalty_category_id,
	lc.category_name,
	po.object_begin_date,
	po.object_end_date,
	po.description,
	po.disp_status
FROM tbl_promotion_objects po
LEFT JOIN tbl_loyalty_categories lc ON lc.loyalty_category_id = po.loyalty_category_id
WHERE po.promotion_object_type = '3';

-- Products and services placed in a favourite (item types "2" and "3", or untyped), one row per
-- favourite item. disp_status is the product's, so deleted products drop out.
CREATE OR REPLACE VIEW view_favourite_products AS
SELECT
	fi.favourite_item_id,
	fi.favourite_id,
	fi.item_id,
	fi.item_type,
	fi.position,
	fi.account_id,
	fi.location_id,
	pr.product_id,
	pr.product_code,
	pr.product_name,
	pr.product_type,
	pr.price,
	pr.disp_status
FROM tbl_favourite_items fi
JOIN tbl_products pr ON pr.product_id = fi.item_id
WHERE fi.item_type IS NULL OR fi.item_type IN ('2', '3');

-- ==== Notifications, e-mail, contact lists, POS: views, procedures and other objects ====
-- An email's attachments. EmailManagerBean.getAllAttachmentEmail reads "select *" by position:
-- the first six columns must stay email_id, attachment_id (BIGINT), attachment_name, file_type,
-- file_name, file_url, in this order.
CREATE OR REPLACE VIEW view_email_attachment AS
SELECT ea.email_id,
	ea.attachment_id,
	a.attachment_name,
	a.file_type,
	a.file_name,
	a.file_url
FROM tbl_email_attachments ea
	JOIN tbl_attachments a ON a.attachment_id = ea.attachment_id;

-- One row per sent email (recipient), with the campaign's account and the recipient's contact
-- (to_id = tbl_contacts.contact_id) and that contact's customer, if any.
CREATE OR REPLACE VIEW view_sent_emails AS
SELECT s.sent_id,
	e.account_id,
	s.email_id,
	s.contact_list_id,
	s.to_id,
	s.to_name,
	s.to_email,
	s.to_type,
	s.sent_date,
	s.receive_date,
	s.reply_date,
	s.disp_status,
	c.contact_name,
	c.contact_phone,
	c.company_name,
	cu.customer_code,
	cu.customer_full_name
FROM tbl_sent_emails s
	JOIN tbl_emails e ON e.email_id = s.email_id
	LEFT JOIN tbl_contacts c ON c.contact_id = s.to_id
	LEFT JOIN tbl_customers cu ON cu.customer_id = c.customer_id;


