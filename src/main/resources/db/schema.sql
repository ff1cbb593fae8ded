-- Tables, views and stored procedures of the maintenance module (MariaDB 10.11, utf8mb4).
-- Load into an empty database: mysql ezstore < src/main/resources/db/schema.sql

SET NAMES utf8mb4;

-- Countries, zones and states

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

-- Manufacturers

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
